// Stand-in for com.google.firebase.firestore.FieldValue: write-time field operations (timestamp, increment, array union).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FieldValue {
    private enum Kind { SERVER_TIMESTAMP, INCREMENT, ARRAY_UNION }

    private final Kind kind;
    private final Object operand;

    private FieldValue(Kind kind, Object operand) {
        this.kind = kind;
        this.operand = operand;
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(Kind.SERVER_TIMESTAMP, null);
    }

    public static FieldValue increment(long l) {
        return new FieldValue(Kind.INCREMENT, l);
    }

    /** Elements are stored as the mapper writes them (objects become maps). */
    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(Kind.ARRAY_UNION, PojoMapper.toStore(Arrays.asList(elements)));
    }

    /** The new field value given the current one (null when the field is missing). */
    Object applyTo(Object current) {
        switch (kind) {
            case SERVER_TIMESTAMP:
                return new Date();
            case INCREMENT:
                if (current instanceof Double) return (Double) current + (Long) operand;
                return (current instanceof Number ? ((Number) current).longValue() : 0L) + (Long) operand;
            default:
                List<Object> list = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                for (Object o : (List<?>) operand)
                    if (!list.contains(o)) list.add(o);
                return list;
        }
    }
}
