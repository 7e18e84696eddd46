/*
 * Lists quiz levels from Firestore in ascending levelNo order and opens QuizActivity with the
 * tapped level as the "level" extra. A snapshot listener refills the adapter on each change and
 * copies each document id into its level object. onDestroy removes that listener.
 */
package com.brarinix.auditionupdates.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.adapter.LevelsAdapter;
import com.brarinix.auditionupdates.models.QuizLevelpojo;
import com.brarinix.auditionupdates.utils.Utils;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class LevelsActivity extends AppCompatActivity {

    private LevelsAdapter adapter;
    private ListenerRegistration registration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);

        RecyclerView rvLevels = findViewById(R.id.rvLevels);
        rvLevels.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LevelsAdapter(new LevelsAdapter.QuizLeveleListener() {
            @Override
            public void onClick(QuizLevelpojo quizLevel) {
                // The level goes whole as an extra, including the id set in the snapshot listener,
                // and QuizActivity reads it back with getSerializableExtra.
                startActivity(new Intent(LevelsActivity.this, QuizActivity.class).putExtra("level", quizLevel));
            }
        });
        rvLevels.setAdapter(adapter);

        registration = FirebaseFirestore.getInstance().collection(Utils.QUIZ_LEVELS_COLLECTION)
                .orderBy("levelNo", Query.Direction.ASCENDING)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                        // A null snapshot, as on an error, leaves the shown list unchanged.
                        if (value == null)
                            return;
                        List<QuizLevelpojo> levels = new ArrayList<>();
                        for (QueryDocumentSnapshot snapshot : value) {
                            QuizLevelpojo level = snapshot.toObject(QuizLevelpojo.class);
                            // QuizActivity uses this id to filter questions by levelId and to
                            // update this level's document when the level is done.
                            level.setId(snapshot.getId());
                            levels.add(level);
                        }
                        adapter.setQuizLevelpojos(levels);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registration.remove();
    }
}
