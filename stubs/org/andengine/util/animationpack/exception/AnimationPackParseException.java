// Stand-in for AndEngine (the game engine and its renderer, served by no registry here): only the
// members this app calls. Nothing is drawn.
package org.andengine.util.animationpack.exception;

public class AnimationPackParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public AnimationPackParseException(final Throwable pThrowable) {
		super(pThrowable);
	}
}
