/*
 * Builds a RecyclerView in code, with no layout file, backed by a NotificationAdapter whose click,
 * edit and delete callbacks are all empty. The list is fed by the LiveData that
 * NotificationsViewmodel returns for the current Firebase user ID and the value All. Each emission
 * replaces the adapter's data. notificationSeen is called once per view creation, right after the
 * observer is registered.
 */
package com.brarinix.auditionupdates.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.auditionupdates.adapter.NotificationAdapter;
import com.brarinix.auditionupdates.interfaces.ItemClickListener;
import com.brarinix.auditionupdates.models.NotificatioModel;
import com.brarinix.auditionupdates.viewmodels.NotificationsViewmodel;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

/**
 * The notifications for this user or for everybody; opening the list marks them all seen.
 */
public class NotificationsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        NotificationAdapter adapter = new NotificationAdapter(new ItemClickListener<NotificatioModel>() {
            @Override
            public void onClick(NotificatioModel product, int position) {
            }

            @Override
            public void onEdit(NotificatioModel product, int position) {
            }

            @Override
            public void delete(NotificatioModel product, int position) {
            }
        });
        recyclerView.setAdapter(adapter);

        NotificationsViewmodel viewmodel = new ViewModelProvider(this).get(NotificationsViewmodel.class);
        // getUid returns null when no user is signed in, and that value is passed to the view
        // model as is.
        viewmodel.getGetNotifications(FirebaseAuth.getInstance().getUid(), "All").observe(getViewLifecycleOwner(), new Observer<List<NotificatioModel>>() {
            @Override
            public void onChanged(List<NotificatioModel> notificatioModels) {
                adapter.setNotificatioModels(notificatioModels);
            }
        });
        // Runs on every onCreateView, including when the view is recreated, not only when the list
        // first loads.
        viewmodel.notificationSeen();
        return recyclerView;
    }
}
