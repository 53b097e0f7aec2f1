// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Tiles 0, 1 and 2 stand for normal, pressed and disabled; a missing tile falls back to 0. */
public class ButtonSprite extends TiledSprite {

	private boolean mEnabled = true;
	private State mState = State.NORMAL;
	private OnClickListener mOnClickListener;

	public ButtonSprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, new TiledTextureRegion(pTextureRegion.getTexture(), pTextureRegion.getTextureX(),
				pTextureRegion.getTextureY(), pTextureRegion.getWidth(), pTextureRegion.getHeight(), 1, 1),
				pVertexBufferObjectManager);
	}

	public ButtonSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		if (!mEnabled) {
			changeState(State.DISABLED);
		} else if (pSceneTouchEvent.isActionDown()) {
			changeState(State.PRESSED);
		} else if (pSceneTouchEvent.isActionCancel() || !contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			changeState(State.NORMAL);
		} else if (pSceneTouchEvent.isActionUp() && mState == State.PRESSED) {
			changeState(State.NORMAL);
			if (mOnClickListener != null) {
				mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		return true;
	}

	public boolean isPressed() {
		return mState == State.PRESSED;
	}

	public boolean isEnabled() {
		return mEnabled;
	}

	public void setEnabled(final boolean pEnabled) {
		mEnabled = pEnabled;
		changeState(pEnabled ? State.NORMAL : State.DISABLED);
	}

	public void setOnClickListener(final OnClickListener pOnClickListener) {
		mOnClickListener = pOnClickListener;
	}

	private void changeState(final State pState) {
		mState = pState;
		setCurrentTileIndex(pState.ordinal() < getTileCount() ? pState.ordinal() : 0);
	}

	public enum State {
		NORMAL, PRESSED, DISABLED
	}

	public interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
