/*
 * A bottom sheet that asks for an age group and gender before opening the scripts screen for a
 * chosen category. The category travels in the fragment arguments. The spinner and radio group
 * write their picks into two fields. The button checks them, dismisses the sheet and starts
 * ScriptsActivity with category, age and gender as extras.
 */
package com.brarinix.auditionupdates.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.activities.ScriptsActivity;
import com.brarinix.auditionupdates.databinding.FragmentGenderAgeBinding;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GenderAgeFragment extends BottomSheetDialogFragment {
 private FragmentGenderAgeBinding binding;
 /**
  * Starts empty, so the button refuses to continue until a gender radio button is checked.
  */
 String gender="";
 /**
  * Defaults to the first spinner entry, the one shown before any selection is made.
  */
 String ageGroup= Utils.AGE_016;
 List<String>ageGroups;
    private Category_Pojo category_pojo;
    /**
     * The no-argument constructor lets the platform re-create the sheet; the category then comes
     * only from the saved arguments.
     */
    public GenderAgeFragment() {
    }
    public GenderAgeFragment(Category_Pojo category_pojo) {
        this.category_pojo=category_pojo;
        Bundle args=new Bundle();
        args.putSerializable("category",category_pojo);
        setArguments(args);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding=FragmentGenderAgeBinding.inflate(inflater,container,false);
        // Read back from the arguments, which also survive the sheet being re-created.
        category_pojo=(Category_Pojo) getArguments().getSerializable("category");
        init();
        return binding.getRoot();
    }

    private void init(){
        ageGroups=new ArrayList<>();
        ageGroups.add(Utils.AGE_016);
        ageGroups.add(Utils.AGE_1630);
        ageGroups.add(Utils.AGE_3045);
        ageGroups.add(Utils.AGE_45U);
        ArrayAdapter<String>  adapter=new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item,ageGroups);
        binding.spAgegroups.setAdapter(adapter);
        binding.spAgegroups.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes ageGroups directly because the adapter was built from that same
                // list.
                ageGroup=ageGroups.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button other than rb_male records Female.
                if(group.getCheckedRadioButtonId()==R.id.rb_male)
                    gender="Male";
                else
                    gender="Female";
            }
        });
        binding.btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ageGroup.isEmpty()){
                    Toast.makeText(getContext(), "Select Age Group", Toast.LENGTH_SHORT).show();
                }else if(gender.isEmpty()){
                    Toast.makeText(getContext(), "Select Gender", Toast.LENGTH_SHORT).show();
                }else{
                    // The sheet is dismissed before the scripts screen starts, so it is not left
                    // open behind it.
                    dismiss();
                    startActivity(new Intent(getContext(), ScriptsActivity.class)
                            .putExtra("category",category_pojo)
                            .putExtra("age",ageGroup)
                            .putExtra("gender",gender)
                    );
                }
            }
        });
    }
}
