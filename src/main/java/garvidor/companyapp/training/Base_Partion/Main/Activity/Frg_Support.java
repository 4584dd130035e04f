package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.R;

/** The support tab: leads to contact us. */
public class Frg_Support extends Fragment {
    public static Frg_Support newInstance() {
        return new Frg_Support();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        view.findViewById(R.id.tvSupportContact).setOnClickListener(v -> startActivity(new Intent(requireContext(), Act_contact.class)));
        return view;
    }
}
