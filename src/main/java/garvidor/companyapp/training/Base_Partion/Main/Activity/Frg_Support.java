/*
 * Fragment that only inflates R.layout.fragment_support; newInstance is its factory and takes no
 * arguments.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.R;

/** The support tab. */
public class Frg_Support extends Fragment {
    public static Frg_Support newInstance() {
        return new Frg_Support();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_support, container, false);
    }
}
