/*
 * Shows a list of suggested donation amounts as tappable rows and reports the tapped amount to an
 * AmountListenr. The list given to the constructor is used directly, and its size sets the row
 * count.
 */
package com.brarinix.auditionupdates.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.auditionupdates.databinding.SuggestionAmountlayoutBinding;

import java.util.List;

public class DonationSuggestAmount extends RecyclerView.Adapter<DonationSuggestAmount.MyViewHolder> {

    public interface AmountListenr{
        void onAmountSelect(Integer amount);
    }

    List<Integer> amounts;
    AmountListenr listenr;

    public DonationSuggestAmount(List<Integer> amounts, AmountListenr listenr) {
        this.amounts = amounts;
        this.listenr = listenr;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        SuggestionAmountlayoutBinding binding;

        public MyViewHolder(SuggestionAmountlayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(SuggestionAmountlayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The amount is prefixed with the escaped currency character, so 500 shows as that
        // character followed directly by 500.
        holder.binding.tvAmount.setText("\u20B9" + String.valueOf(amounts.get(position)));
        // The lambda reads the list at the bound position when tapped, so it reports whatever
        // value sits there at that moment.
        holder.binding.getRoot().setOnClickListener(view -> {
            listenr.onAmountSelect(amounts.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }
}
