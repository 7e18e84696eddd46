/*
 * Callbacks for a fetched list of quizzes and for one quiz's result at a position.
 */
package com.brarinix.auditionupdates.interfaces;

import com.brarinix.auditionupdates.models.QuizesPojo;

import java.util.List;

public interface QuizListener {
    void onQuizFetch(List<QuizesPojo> quizesPojoList);
    void onResult(QuizesPojo quiz, int position);
}
