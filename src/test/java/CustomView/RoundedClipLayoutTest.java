package CustomView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import java.awt.Shape;
import java.lang.reflect.Method;

import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class RoundedClipLayoutTest {

    @Test
    public void attributesShapeWhatIsDrawn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As a layout would: a shared radius, one corner overriding it with 0, and a border.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rcl_cornerRadius, "40px")
                .addAttribute(R.attr.rcl_topLeftRadius, "0px")
                .addAttribute(R.attr.rcl_borderWidth, "4px")
                .addAttribute(R.attr.rcl_borderColor, "#ff0000ff")
                .build();
        RoundedClipLayout layout = new RoundedClipLayout(activity, attrs);
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 100);

        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        layout.draw(canvas);

        // The mask, then the border.
        assertEquals(2, shadowOf(canvas).getPathPaintHistoryCount());
        Shape mask = shape(shadowOf(canvas).getDrawnPath(0));
        assertTrue("the square corner is kept", mask.contains(1, 1));
        assertFalse("corners falling back to rcl_cornerRadius are rounded", mask.contains(98, 1));
        assertFalse(mask.contains(1, 98));
        assertFalse(mask.contains(98, 98));
        assertTrue(mask.contains(50, 50));

        Paint border = shadowOf(canvas).getDrawnPathPaint(1);
        assertEquals(Color.BLUE, border.getColor());
        assertEquals(4f, border.getStrokeWidth(), 0f);
        RectF bounds = new RectF();
        shadowOf(canvas).getDrawnPath(1).computeBounds(bounds, true);
        assertEquals("the border is inset by half its width", new RectF(2, 2, 98, 98), bounds);
    }

    private static Shape shape(Path path) throws Exception {
        Object shadow = Shadow.extract(path);
        Method getJavaShape = shadow.getClass().getDeclaredMethod("getJavaShape");
        getJavaShape.setAccessible(true);
        return (Shape) getJavaShape.invoke(shadow);
    }
}
