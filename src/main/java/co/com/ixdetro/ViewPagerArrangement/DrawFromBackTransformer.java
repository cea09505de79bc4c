package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class DrawFromBackTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// Pages to the left slide away. A page to the right is drawn in place behind them and
		// shows through as they leave.
		if (position <= 0f) {
			view.setTranslationX(0f);
			return;
		}
		view.setAlpha(Math.max(0f, 1f - position));
	}
}
