/*
 * Plays one quiz level. It loads the level's questions once from Firestore by levelId and shows
 * them one at a time with their options, adding a question's reward to winnings when the chosen
 * option equals its answer. position indexes the current question and winnings holds the running
 * total; both start at zero and only move forward. After the last question, completeLevel adds the
 * user to the level's users array, credits the winnings through Payments, and shows a dialog whose
 * OK button closes the screen.
 */
package com.brarinix.auditionupdates.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.adapter.QuizOptionAdapter;
import com.brarinix.auditionupdates.databinding.LevelCompleteLayoutBinding;
import com.brarinix.auditionupdates.interfaces.QuizListener;
import com.brarinix.auditionupdates.models.QuizLevelpojo;
import com.brarinix.auditionupdates.models.QuizesPojo;
import com.brarinix.auditionupdates.utils.Payments;
import com.brarinix.auditionupdates.utils.Utils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one level ("level" extra): its questions one at a time; right answers add their reward.
 */
public class QuizActivity extends AppCompatActivity implements QuizListener {

    private QuizLevelpojo level;
    /**
     * Starts empty so it is never null; onQuizFetch replaces it with the fetched list.
     */
    private List<QuizesPojo> quizes = new ArrayList<>();
    /**
     * Index of the question on screen; onResult moves it on and showQuiz reads it.
     */
    private int position;
    private long winnings;
    private TextView tvQuiz;
    private QuizOptionAdapter adapter;
    private ListenerRegistration registration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        level = (QuizLevelpojo) getIntent().getSerializableExtra("level");

        tvQuiz = findViewById(R.id.tvQuiz);
        RecyclerView rvOptions = findViewById(R.id.rvOptions);
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuizOptionAdapter(new QuizOptionAdapter.QuizOptionsListener() {
            @Override
            public void onOptionSelect(String option) {
                // Every pick, right or wrong, moves to the next question. With rewards 10 and 20
                // and only the second answered right, winnings ends at 20.
                QuizesPojo quiz = quizes.get(position);
                if (option.equals(quiz.getAnswer()))
                    winnings += quiz.getReward();
                onResult(quiz, position);
            }
        });
        rvOptions.setAdapter(adapter);

        registration = FirebaseFirestore.getInstance().collection(Utils.QUIZ_COLLECTION)
                .whereEqualTo("levelId", level.getId())
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                        // Removing the listener on its first event makes this a one-time fetch, so
                        // later edits to the questions do not replace the list mid-play.
                        registration.remove();
                        if (value == null)
                            return;
                        List<QuizesPojo> list = new ArrayList<>();
                        for (QueryDocumentSnapshot snapshot : value) {
                            QuizesPojo quiz = snapshot.toObject(QuizesPojo.class);
                            quiz.setQuizId(snapshot.getId());
                            list.add(quiz);
                        }
                        onQuizFetch(list);
                    }
                });
    }

    @Override
    public void onQuizFetch(List<QuizesPojo> quizesPojoList) {
        quizes = quizesPojoList;
        // An empty level closes the screen at once, so showQuiz never indexes an empty list.
        if (quizes.isEmpty()) {
            Toast.makeText(this, "No quiz in this level yet", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        showQuiz();
    }

    @Override
    public void onResult(QuizesPojo quiz, int position) {
        // With 3 questions, answering index 2 sets position to 3, which is not below the size, so
        // the level completes.
        this.position = position + 1;
        if (this.position < quizes.size())
            showQuiz();
        else
            completeLevel();
    }

    private void showQuiz() {
        tvQuiz.setText(quizes.get(position).getQuiz());
        adapter.setOptions(quizes.get(position).getQuizOptions());
    }

    private void completeLevel() {
        FirebaseFirestore.getInstance().collection(Utils.QUIZ_LEVELS_COLLECTION).document(level.getId())
                .update("users", FieldValue.arrayUnion(FirebaseAuth.getInstance().getUid()));
        Payments.addBalance(winnings);

        LevelCompleteLayoutBinding binding = LevelCompleteLayoutBinding.inflate(getLayoutInflater());
        binding.tvAmount.setText("You won ₹ " + winnings);
        // Not cancelable, so the dialog closes only through OK, which finishes the activity.
        new AlertDialog.Builder(this).setView(binding.getRoot()).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registration.remove();
    }
}
