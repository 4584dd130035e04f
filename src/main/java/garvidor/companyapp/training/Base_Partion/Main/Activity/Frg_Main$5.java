package garvidor.companyapp.training.Base_Partion.Main.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

class Frg_Main$5 extends GridLayoutManager.SpanSizeLookup {
    Frg_Main$5() {
    }

    @Override
    public int getSpanSize(int i) {
        // Only position -1 takes two spans; every other position takes one.
        return Act_Main.isHorizentalView(i) ? 2 : 1;
    }
}
