/*
 * Rotates each page 90 degrees per unit of position about a vertical edge at mid-height. Negative
 * positions hinge on the right edge and the rest on the left edge.
 */
package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {


		view.setPivotX(position < 0f ? view.getWidth() : 0f);
		view.setPivotY(view.getHeight() * 0.5f);
		view.setRotationY(90f * position);

	}

	@Override
	public boolean isPagingEnabled() {
		return true;
	}
}
