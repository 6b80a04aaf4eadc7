/*
 * Adapts Animator.AnimatorListener so that a subclass implements only onEnd; start and repeat
 * events are ignored.
 */
package ps.intro.paliptv4k.custom;

import android.animation.Animator;

// Calls onEnd() when the animation finishes, unless it was cancelled
public abstract class AnimListener implements Animator.AnimatorListener {
    public boolean isCancelled = false;

    public abstract void onEnd();

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!isCancelled) {
            onEnd();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android's Animator calls onAnimationEnd right after onAnimationCancel, so this flag is
        // what suppresses onEnd. Nothing here resets it, so a reused listener stays silent until a
        // caller clears the public flag.
        isCancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
