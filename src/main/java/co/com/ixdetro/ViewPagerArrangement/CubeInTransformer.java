/*
 * Rotates each page about its top corner on a vertical edge, by -90 degrees per unit of position.
 * Positive positions hinge on the left edge and the rest hinge on the right edge.
 */
package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class CubeInTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View view, float position) {

        view.setPivotX(position > 0.0f ? 0.0f : view.getWidth());
        view.setPivotY(0.0f);
        view.setRotationY(-90.0f * position);



    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
