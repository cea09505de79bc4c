/*
 * Shifts pages with positive position left by width times position; for example, 0.5 on a
 * 400-pixel page gives -200.
 */
package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class StackTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {


		view.setTranslationX(position < 0 ? 0f : -view.getWidth() * position);


	}
}
