/*
 * Stacks three RelativeLayout cards and lets a tap bring either back card to the front with a
 * two-phase animation. onLayout reads the roles from child order, where the last child is drawn on
 * top, and attaches a debounced click handler to each card. dispatchClick passes front-card taps
 * to the listener, runs swapForward for the middle card and swapThreeWay for the back card. Each
 * swap exchanges the cards' translationY values, switches their images to full or faded versions,
 * and reassigns the role fields when its first phase ends.
 */
package mb.tianxundai.com.toptoken.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import mb.tianxundai.com.toptoken.R;

public class AnimGroup extends RelativeLayout {

    /**
     * Role fields: top is the front card, middle the next one, bottom the rearmost; the swap
     * methods rewrite them.
     */
    private RelativeLayout topLayout;
    private RelativeLayout middleLayout;
    private RelativeLayout bottomLayout;

    /**
     * Shared by all three cards, so after an accepted tap on any card, taps on every card are
     * ignored for 500 ms.
     */
    private long lastClickTime = 0;
    private OnItemClickListener itemClickListener = null;

    public AnimGroup(Context context) {
        this(context, null);
    }

    public AnimGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //必须有三个child
        super.onLayout(changed, l, t, r, b);
        // Any child count other than three throws on every layout pass, not only the first.
        if (getChildCount() != 3) {
            throw new RuntimeException("the child is not correct");
        }
        // Roles are reread from child order only when bounds change; because bringToFront moves
        // the new front card to the last index, the child order after a swap still matches the
        // role fields.
        if (changed) {
            topLayout = (RelativeLayout) getChildAt(2);
            middleLayout = (RelativeLayout) getChildAt(1);
            bottomLayout = (RelativeLayout) getChildAt(0);

            topLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    // 500 ms exceeds the two 150 ms phases together, so a debounced tap cannot
                    // start a second swap while one is running.
                    if (currentTime - lastClickTime > 500) {
                        lastClickTime = currentTime;
                        dispatchClick(v);
                    }
                }
            });
            middleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime > 500) {
                        lastClickTime = currentTime;
                        dispatchClick(v);
                    }
                }
            });
            bottomLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime > 500) {
                        lastClickTime = currentTime;
                        dispatchClick(v);
                    }
                }
            });
        }
    }

    /**
     * Roles are matched by view id, so the three cards need distinct ids; with equal ids the first
     * matching branch wins.
     */
    private void dispatchClick(View v) {
        if (v.getId() == topLayout.getId()) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v);
            }
        } else if (v.getId() == middleLayout.getId()) {
            swapForward(middleLayout, topLayout);
        } else if (v.getId() == bottomLayout.getId()) {
            swapThreeWay(bottomLayout, topLayout, middleLayout);
        }
    }

    /**
     * @param layout1 需要往前推进的
     * @param layout2 当前在最前面的
     */
    private void swapForward(final RelativeLayout layout1, final RelativeLayout layout2) {
        float y1 = layout1.getTranslationY();
        float y2 = layout2.getTranslationY();
        AnimatorSet setA = new AnimatorSet();

        // Phase A pulls the front card past the middle card's old position while it shrinks to
        // 0.8. With y2 = 0 and y1 = -40, the front card goes 0, 0, 20 and the middle card goes
        // -40, 0, -20 while growing to 1.2.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(layout2, "TranslationY", y2, -y2 / 2, (y2 - y1) / 2);
        // Single-value animators start from the view's current scale.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(layout2, "ScaleX", 0.8f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(layout2, "ScaleY", 0.8f);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(layout1, "TranslationY", y1, 4 * y2, y1 / 2 + 3 * y2);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(layout1, "ScaleX", 1.2f);
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(layout1, "ScaleY", 1.2f);
        setA.playTogether(animator1, animator2, animator3, animator4, animator5, animator6);
        setA.setDuration(150);
        setA.setInterpolator(new DecelerateInterpolator());

        final AnimatorSet setB = new AnimatorSet();
        // Phase B lands each card on the other's starting translation: in the same example the old
        // front card ends at -40 and the old middle card at 0, both back at scale 1.
        ObjectAnimator animator8 = ObjectAnimator.ofFloat(layout2, "TranslationY", (y2 - y1) / 2, y2, y1);
        ObjectAnimator animator9 = ObjectAnimator.ofFloat(layout2, "ScaleX", 1.0f);
        ObjectAnimator animator10 = ObjectAnimator.ofFloat(layout2, "ScaleY", 1.0f);
        ObjectAnimator animator11 = ObjectAnimator.ofFloat(layout1, "TranslationY", y1 / 2 + 3 * y2, y1, y2);
        ObjectAnimator animator12 = ObjectAnimator.ofFloat(layout1, "ScaleX", 1.0f);
        ObjectAnimator animator13 = ObjectAnimator.ofFloat(layout1, "ScaleY", 1.0f);
        setB.playTogether(animator8, animator9, animator10, animator11, animator12, animator13);
        setB.setDuration(150);
        setB.setInterpolator(new DecelerateInterpolator());

        setA.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The advancing card shows its full image from the start of the motion.
                setImage(layout1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Raising the draw order and reassigning roles at the end of phase A, before phase
                // B, makes the card pass in front halfway through; bottomLayout keeps its role
                // here.
                layout1.bringToFront();
                setAlphaImage(layout2);
                setB.start();
                middleLayout = layout2;
                topLayout = layout1;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        setA.start();
    }

    /**
     * @param layout1 需要往前推进的
     * @param layout2 当前在最前面的
     * @param layout3 当前在中间的
     */
    private void swapThreeWay(final RelativeLayout layout1, final RelativeLayout layout2, final RelativeLayout layout3) {
        // Rotates all three cards: the back card goes to the front, the front card to the middle
        // and the middle card to the back. With y2 = 0, y3 = -40 and y1 = -80, phase A moves the
        // back card -80, -80, -100, the front card 0, 0, 20 and the middle card -40, 0, -20.
        float y1 = layout1.getTranslationY();
        float y2 = layout2.getTranslationY();
        float y3 = layout3.getTranslationY();
        AnimatorSet setA = new AnimatorSet();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(layout2, "TranslationY", y2, -y2 / 2, (y2 - y3) / 2);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(layout2, "ScaleX", 0.8f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(layout2, "ScaleY", 0.8f);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(layout1, "TranslationY", y1, 2 * y3, y1 + y3 / 2);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(layout1, "ScaleX", 1.2f);
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(layout1, "ScaleY", 1.2f);
        ObjectAnimator animator7 = ObjectAnimator.ofFloat(layout3, "TranslationY", y3, y2, (y3 - y2) / 2);
        ObjectAnimator animator14 = ObjectAnimator.ofFloat(layout3, "ScaleX", 0.8f);
        ObjectAnimator animator15 = ObjectAnimator.ofFloat(layout3, "ScaleY", 0.8f);
        setA.playTogether(animator1, animator2, animator3, animator4, animator5, animator6, animator7, animator14, animator15);
        setA.setDuration(150);
        setA.setInterpolator(new DecelerateInterpolator());

        final AnimatorSet setB = new AnimatorSet();
        // Phase B ends the old front card at the middle card's start (-40 in the example), the
        // back card at the front card's (0) and the middle card at the back card's (-80).
        ObjectAnimator animator8 = ObjectAnimator.ofFloat(layout2, "TranslationY", (y2 - y3) / 2, y2, y3);
        ObjectAnimator animator9 = ObjectAnimator.ofFloat(layout2, "ScaleX", 1.0f);
        ObjectAnimator animator10 = ObjectAnimator.ofFloat(layout2, "ScaleY", 1.0f);
        ObjectAnimator animator11 = ObjectAnimator.ofFloat(layout1, "TranslationY", y1 + y3 / 2, y1 - y2, y2);
        ObjectAnimator animator12 = ObjectAnimator.ofFloat(layout1, "ScaleX", 1.0f);
        ObjectAnimator animator13 = ObjectAnimator.ofFloat(layout1, "ScaleY", 1.0f);
        ObjectAnimator animator16 = ObjectAnimator.ofFloat(layout3, "TranslationY", (y3 - y2) / 2, y3, y1);
        ObjectAnimator animator17 = ObjectAnimator.ofFloat(layout3, "ScaleX", 1.0f);
        ObjectAnimator animator18 = ObjectAnimator.ofFloat(layout3, "ScaleY", 1.0f);
        setB.playTogether(animator8, animator9, animator10, animator11, animator12, animator13, animator16, animator17, animator18);
        setB.setDuration(150);
        setB.setInterpolator(new DecelerateInterpolator());

        setA.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setImage(layout1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The new roles follow the rotation. bringToFront moves the old back card to the
                // last child index, leaving the old middle card first and the old front card
                // second, which matches the fields.
                layout1.bringToFront();
                setAlphaImage(layout2);
                setB.start();
                bottomLayout = layout3;
                middleLayout = layout2;
                topLayout = layout1;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        setA.start();
    }

    private void setImage(RelativeLayout layout) {
        // Expects an ImageView as each card's first child; any id other than the two checked falls
        // through to the third image.
        ImageView imageView=(ImageView) layout.getChildAt(0);
        if (imageView.getId()==R.id.iv_shequ){
            imageView.setImageResource(R.mipmap.image_bg_shequ);
        }else if (imageView.getId()==R.id.iv_industry){
            imageView.setImageResource(R.mipmap.image_bg_zixun);
        }else {
            imageView.setImageResource(R.mipmap.image_bg_game);
        }
    }

    private void setAlphaImage(RelativeLayout layout) {
        // Same mapping as setImage but with the faded images, applied to the card leaving the
        // front.
        ImageView imageView=(ImageView) layout.getChildAt(0);
        if (imageView.getId()==R.id.iv_shequ){
            imageView.setImageResource(R.mipmap.image_bg_shequ_alpha);
        }else if (imageView.getId()==R.id.iv_industry){
            imageView.setImageResource(R.mipmap.image_bg_zixun_alpha);
        }else {
            imageView.setImageResource(R.mipmap.image_bg_game_alpha);
        }
    }

    /**
     * Only taps on the current front card reach this listener; null disables them.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
