// Stand-in for BasePopup 1.x (razerdp.basepopup, not served): a centred popup over a dimmed Activity;
// the constructor builds the content at once (onCreatePopupView, initAnimaView).
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Activity context;
    private final View popupView;
    private final View animaView;
    private final PopupWindow window;
    private boolean dismissWhenTouchOutside = true;

    public BasePopupWindow(Activity context) {
        this.context = context;
        popupView = onCreatePopupView();
        animaView = initAnimaView();
        FrameLayout root = new FrameLayout(context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !inside(event)) {
                    if (dismissWhenTouchOutside) {
                        dismiss();
                    }
                    return true;
                }
                return super.dispatchTouchEvent(event);
            }
        };
        root.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        if (popupView.getParent() instanceof ViewGroup) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        ViewGroup.LayoutParams lp = popupView.getLayoutParams();
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height, Gravity.CENTER);
        root.addView(popupView, flp);
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setClippingEnabled(false);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** Whether a touch lands on the popup's card: the anima view if there is one, else the content. */
    private boolean inside(MotionEvent event) {
        View card = animaView != null ? animaView : popupView;
        int[] at = new int[2];
        card.getLocationOnScreen(at);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= at[0] && x < at[0] + card.getWidth() && y >= at[1] && y < at[1] + card.getHeight();
    }

    protected abstract Animation initShowAnimation();

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public View getClickToDismissView() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    public View findViewById(int id) {
        return popupView == null ? null : popupView.findViewById(id);
    }

    protected Animation getDefaultScaleAnimation() {
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        return animation;
    }

    public void setDismissWhenTouchOuside(boolean dismiss) {
        dismissWhenTouchOutside = dismiss;
    }

    public void showPopupWindow() {
        if (context.isFinishing()) {
            return;
        }
        window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Animation animation = initShowAnimation();
        if (animation != null && animaView != null) {
            animaView.startAnimation(animation);
        }
    }

    /**
     * The window closes at once. This stub has no exit-animation hook, while BasePopup lets a
     * subclass supply one through initExitAnimation.
     */
    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }
}
