// Stand-in for the GestureDetector B4A library: a view's touches and flings raised as events.
package flm.b4a.gesturedetector;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class GestureDetectorForB4A {
    /**
     * Every touch of the view raises eventName_onTouch(action, x, y, event): a true answer consumes
     * the touch; otherwise the detector gets it (raising eventName_onFling(vx, vy, start, end)) and
     * so does the view itself.
     */
    public void SetOnGestureListener(final BA ba, Object view, final String eventName) {
        final View v = (View) view;
        final GestureDetector detector = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float vx, float vy) {
                ba.raiseEvent(v, eventName + "_onFling", vx, vy, start, end);
                return true;
            }
        });
        v.setOnTouchListener((touched, event) -> {
            if (Boolean.TRUE.equals(ba.raiseEvent(v, eventName + "_onTouch", event.getActionMasked(), event.getX(), event.getY(), event)))
                return true;
            detector.onTouchEvent(event);
            return false;
        });
    }
}
