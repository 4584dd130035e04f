/*
 * Thin View.OnTouchListener that holds a fragment and a list and forwards every touch to the
 * static Frg_Main.onSliderTouch.
 */
package garvidor.companyapp.training.Base_Partion.Course.Course;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Frg_Main;

/**
 * Touch listener of the home slider: hands each touch with the slider's items to the fragment,
 * which pauses the auto-advance while the slider is dragged and resumes it on release.
 */
public class SliderTouchListener implements View.OnTouchListener {
    private final Frg_Main fragment;
    private final List list;

    public SliderTouchListener(Frg_Main fragment, List list, int type) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The result goes straight back to Android: true consumes the touch, false lets the view
        // handle it as usual.
        return Frg_Main.onSliderTouch(fragment, list, v, event);
    }
}
