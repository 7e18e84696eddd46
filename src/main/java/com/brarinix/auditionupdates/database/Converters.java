/*
 * Gives Room conversions between column values and Java types. Dates become epoch milliseconds and
 * back, while quiz details, subscriptions, string lists and chat lists become Gson JSON text and
 * back. Room picks each converter by its parameter and return types, so each to-column method has
 * a matching from-column partner.
 */
package com.brarinix.auditionupdates.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarinix.auditionupdates.models.ChatsPojo;
import com.brarinix.auditionupdates.models.UserQuizDetails;
import com.brarinix.auditionupdates.models.UserSubscription;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class Converters {

    /**
     * null stays null in both directions; any other value is milliseconds, so new Date(1500) gives
     * back 1500 from dateToTimestamp.
     */
    @TypeConverter
            public static Date fromTimestamp(Long value){
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date){
    return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static UserQuizDetails quizDetailsFromJson(String value){
        if (value == null){
            return null;
        }

        return new Gson().fromJson(value, UserQuizDetails.class);
    }

    /**
     * A null object is stored as an empty string rather than SQL NULL; Gson.fromJson reads an
     * empty string as null, so the round trip still yields null.
     */
    @TypeConverter
    public static String quizDetailsToJson(UserQuizDetails value){
        if (value == null){
            return "";
        }
        return new Gson().toJson(value);
    }

    @TypeConverter
    public static UserSubscription userSubscriptionFromJson(String value){
        if (value == null){
            return null;
        }

        return new Gson().fromJson(value, UserSubscription.class);
    }

    /**
     * Follows the same rule as quizDetailsToJson: null becomes an empty string, which the reading
     * method turns back into null.
     */
    @TypeConverter
    public static String userSubscriptionToJson(UserSubscription value){
        if (value == null){
            return "";
        }
        return new Gson().toJson(value);
    }


    /**
     * An instance method, so Room creates a Converters object to call it. The TypeToken passes the
     * full List<String> type to Gson.
     */
    @TypeConverter
    public String fromReferalTojson(List<String> referalList){
        if (referalList ==null)
            return null;
        Gson gson= new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();

        return gson.toJson(referalList,type);
    }

    @TypeConverter
    public List<String> referalList(String referalString){
        if (referalString == null)
            return null;
        Gson gson= new Gson();

        // Without the TypeToken, Gson would not know the element type of the list it reads.
        Type type= new TypeToken<List<String>>(){}.getType();
        return gson.fromJson(referalString, type);
    }

    @TypeConverter
    public List<ChatsPojo> chatTolist(String chatsString){
        if (chatsString ==null)
            return null;

        Gson gson= new Gson();
        // Naming ChatsPojo as the element type makes Gson build ChatsPojo objects rather than
        // generic maps.
        Type type= new TypeToken<List<ChatsPojo>>(){}.getType();
        return gson.fromJson(chatsString, type);
    }

    @TypeConverter
    public String fromchatsTojson(List<ChatsPojo> chatsPojo){
        if (chatsPojo == null)
            return null;

        Gson gson= new Gson();
        Type type = new TypeToken<List<ChatsPojo>>(){}.getType();
        return gson.toJson(chatsPojo,type);
    }
}
