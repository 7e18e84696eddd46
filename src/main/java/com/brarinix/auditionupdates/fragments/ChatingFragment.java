/*
 * An activity that shows and sends the chat stored on one audition-test document. The test arrives
 * as the serializable "data" extra, and its id picks the Firestore document whose snapshot
 * listener redraws the message list, footer and closed-chat label on every change. Sending appends
 * a message object to the document's chats array and notifies the admin topic. The new message
 * then appears through the listener rather than being added locally.
 */
package com.brarinix.auditionupdates.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.brarinix.auditionupdates.adapter.ChatAdapter;
import com.brarinix.auditionupdates.databinding.FragmentChatingBinding;
import com.brarinix.auditionupdates.models.AuditionTestPojo;
import com.brarinix.auditionupdates.models.ChatsPojo;
import com.brarinix.auditionupdates.notificationservice.NotificationController;
import com.brarinix.auditionupdates.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ChatingFragment  extends AppCompatActivity implements NotificationController.NotificationView{
FragmentChatingBinding binding;
private ChatAdapter chatAdapter;
/**
 * Starts as the test from the intent and is replaced by each snapshot the listener delivers.
 */
private AuditionTestPojo auditionTestPojo;
private NotificationController controller;
private ListenerRegistration chatRegistration;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=FragmentChatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        auditionTestPojo=(AuditionTestPojo)getIntent().getSerializableExtra("data");
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is attached on each start, using the id held at that moment, and removed on stop.
        getData(auditionTestPojo.getId());
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart always runs before onStop, so the registration set there exists here.
        chatRegistration.remove();
    }

    private void init(){
        controller=new NotificationController(this,this);
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        binding.ivSend.setOnClickListener(view -> {
            String msg=binding.etMsg.getText().toString().trim();
            // Trimmed input that is empty, such as only spaces, is rejected before anything is
            // written.
            if(TextUtils.isEmpty(msg)){
                Toast.makeText(this, "You can't send empty message", Toast.LENGTH_SHORT).show();
                return;
            }

            Calendar calendar = Calendar.getInstance();
            // Date and time are formatted separately with the default locale and time zone; the
            // time pattern gives a 12-hour clock, then a colon and the AM/PM marker.
            SimpleDateFormat d = new SimpleDateFormat("dd-MMM-yyyy");
            SimpleDateFormat t = new SimpleDateFormat("hh:mm:aaa");
              String cd=d.format(calendar.getTime());
              String ct= t.format(calendar.getTime());
            ChatsPojo pojo=new ChatsPojo();
            pojo.setMessage(msg);
            pojo.setUserId(FirebaseAuth.getInstance().getUid());
            pojo.setTime(ct);
            pojo.setDate(cd);
            sendMessage(pojo);
            // The admin notification goes out as soon as the write is requested, without waiting
            // for it to succeed.
            controller.sendNotification("New Chat",msg,"/topics/admin");
            binding.etMsg.setText(null);
        });
    }

    private  void sendMessage(ChatsPojo pojo){
        // arrayUnion adds the message only if no equal element is already in the array, so two
        // identical messages from one user within the same minute are stored once.
        FirebaseFirestore.getInstance().collection(Utils.USERAUDITIONTEST_COLLECTION)
                .document(auditionTestPojo.getId())
                .update("chats", FieldValue.arrayUnion(pojo));
    }
    private void getData(String id){
        chatRegistration=FirebaseFirestore.getInstance().collection(Utils.USERAUDITIONTEST_COLLECTION)
                .document(id).addSnapshotListener((value, error) -> {
                    if(error!=null){
                        Toast.makeText(ChatingFragment.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A deleted test leaves the screen as it was.
                    if(!value.exists())
                        return;
                    auditionTestPojo=value.toObject(AuditionTestPojo.class);
                    // The document id is copied onto the object built from the snapshot, so later
                    // sends address the same document.
                    auditionTestPojo.setId(value.getId());
                    // Footer visibility follows isChatOn first; the result checks below may then
                    // set it again along with the closed-chat label.
                    if(auditionTestPojo.isChatOn()){
                        binding.clFooter.setVisibility(View.VISIBLE);
                    }else{
                        binding.clFooter.setVisibility(View.GONE);
                    }
                    // A fresh adapter and layout manager are installed on every snapshot,
                    // replacing the list shown before.
                    chatAdapter=new ChatAdapter();
                    binding.rvChat.setLayoutManager(new LinearLayoutManager(ChatingFragment.this));
                    binding.rvChat.setAdapter(chatAdapter);
                    // Example: result true with chat off shows the closed label and hides the
                    // footer; with result false the label keeps whatever visibility it had.
                    if(auditionTestPojo.isResult()&& auditionTestPojo.isChatOn()){
                        binding.tvChatClose.setVisibility(View.GONE);
                        binding.clFooter.setVisibility(View.VISIBLE);
                    }else if(auditionTestPojo.isResult()&& !auditionTestPojo.isChatOn()){
                        binding.tvChatClose.setVisibility(View.VISIBLE);
                        binding.clFooter.setVisibility(View.GONE);
                    }
                    if(auditionTestPojo.getChats()!=null && !auditionTestPojo.getChats().isEmpty()){

                       // With five messages this scrolls to index 4, the last one; a null or empty
                       // list leaves the new adapter empty.
                       binding.rvChat.smoothScrollToPosition(auditionTestPojo.getChats().size()-1);
                       chatAdapter.setChatsPojos(auditionTestPojo.getChats());
                    }

                });
    }

    @Override
    public void onNotificationSend(String msg) {

    }

    @Override
    public void onNotificationFail(String msg) {

    }
}
