/*
 * Builds circular-reveal animators for Material CircularRevealWidget views, plus a listener that
 * manages their reveal cache. createRevealAnimator pairs two animators on the same view: a
 * property animator that drives the widget's RevealInfo, and the platform circular reveal clip.
 * The two are played together so both reach the target radius. The widget must already hold a
 * RevealInfo, because its radius becomes the start radius of the platform animator. Attaching
 * createRevealListener to the returned animator builds the cache on start and destroys it on end.
 */
package app.anim.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * RevealAnimations - 显示动画工具类
 * 创建和管理 Revealable 视图的显示动画
 */
public final class RevealAnimations {

    /**
     * 创建一个显示动画
     *
     * @param revealable Revealable 实例
     * @param centerX 缩放的中心 X 坐标（视图表面坐标系）
     * @param centerY 缩放的中心 Y 坐标（视图表面坐标系）
     * @param radius 最终的显示圆半径
     * @return 显示动画
     */
    public static Animator createRevealAnimator(
            CircularRevealWidget revealable,
            float centerX,
            float centerY,
            float radius) {

        // 创建半径动画
        ObjectAnimator revealAnimator =
                ObjectAnimator.ofObject(
                        revealable,
                        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                        new CircularRevealWidget.RevealInfo(centerX, centerY, radius));

        // 获取当前的半径
        final CircularRevealWidget.RevealInfo revealInfo = revealable.getRevealInfo();
        // Without a current RevealInfo there is no start radius for the platform reveal, so the
        // call fails here.
        if (revealInfo == null) {
            throw new IllegalStateException(
                    "Caller must set a non-null RevealInfo before calling this.");
        }
        float startRadius = revealInfo.radius;

        // 创建圆形显示动画
        Animator circularRevealAnimator =
                ViewAnimationUtils.createCircularReveal(
                        (View) revealable,
                        (int) centerX,
                        (int) centerY,
                        startRadius,
                        radius);

        // The set runs both animators in parallel, so the widget's own reveal state and the clip
        // of the view stay in step; e.g. a start radius of 0 and a radius of 300 grow both from 0
        // to 300 together.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(revealAnimator, circularRevealAnimator);
        return set;
    }

    /**
     * 创建显示动画监听器
     *
     * @param revealable Revealable 实例
     * @return 动画监听器
     */
    public static Animator.AnimatorListener createRevealListener(CircularRevealWidget revealable) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The cache is built before the first frame and released once the animation ends;
                // Animator calls onAnimationEnd after a cancel too, so the cache is released
                // either way.
                revealable.buildCircularRevealCache();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                revealable.destroyCircularRevealCache();
            }
        };
    }
}
