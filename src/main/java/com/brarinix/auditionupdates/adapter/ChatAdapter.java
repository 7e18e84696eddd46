/*
 * Shows a chat thread with two row layouts. Messages whose userId equals the signed-in Firebase
 * user's uid use the outgoing layout, and all others use the incoming one. setChatsPojos replaces
 * the whole list and redraws everything. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder repeats the same test to cast the holder and
 * fill it.
 */
package com.brarinix.auditionupdates.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.brarinix.auditionupdates.databinding.IncomingChatLayoutBinding;
import com.brarinix.auditionupdates.databinding.OutgoingChatLayoutBinding;
import com.brarinix.auditionupdates.models.ChatsPojo;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ChatsPojo> chatsPojos = new ArrayList<>();

    /**
     * The given list is stored by reference, and notifyDataSetChanged rebinds every row.
     */
    public void setChatsPojos(List<ChatsPojo> chatsPojos) {
        this.chatsPojos = chatsPojos;
        notifyDataSetChanged();
    }

    public static final int OUTGOINGCHAT = 0;
    public static final int INCOMINGCHAT = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // INCOMINGCHAT maps to the incoming layout; every other type, including OUTGOINGCHAT, gets
        // the outgoing one.
        if(viewType == INCOMINGCHAT)
            return new IncomingChatHolder(IncomingChatLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        else
            return new OutGoingChatHolder(OutgoingChatLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is correct only while this test agrees with getItemViewType for the same
        // position; both compare against the current uid.
        if(chatsPojos.get(position).getUserId().equals(FirebaseAuth.getInstance().getUid()))
            ((OutGoingChatHolder)holder).setChat(chatsPojos.get(position));
        else
            ((IncomingChatHolder)holder).setChat(chatsPojos.get(position));
    }

    @Override
    public int getItemCount() {
        return chatsPojos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When no user is signed in, getUid returns null, equals yields false and the message
        // counts as incoming; getUserId itself must not be null.
        if(chatsPojos.get(position).getUserId().equals(FirebaseAuth.getInstance().getUid()))
            return OUTGOINGCHAT;
        else
            return INCOMINGCHAT;
    }

    public class OutGoingChatHolder extends RecyclerView.ViewHolder{
        OutgoingChatLayoutBinding binding;

        public OutGoingChatHolder(OutgoingChatLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setChat(ChatsPojo chat){
            binding.tvMsg.setText(chat.getMessage());
            binding.tvTime.setText(chat.getTime());
        }
    }

    public class IncomingChatHolder extends RecyclerView.ViewHolder{
        IncomingChatLayoutBinding binding;

        public IncomingChatHolder(IncomingChatLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setChat(ChatsPojo chat){
            binding.tvMsg.setText(chat.getMessage());
            binding.tvTime.setText(chat.getTime());
        }
    }
}
