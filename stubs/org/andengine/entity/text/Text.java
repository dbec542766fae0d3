// Stand-in for the engine's text: an entity holding a string, sized from its font (nothing is drawn).
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font font;
	private CharSequence text;

	public Text(final float x, final float y, final Font font, final CharSequence text, final VertexBufferObjectManager vbom) {
		super(x, y, 0, 0);
		this.font = font;
		setText(text);
	}

	public void setText(final CharSequence text) {
		this.text = text;
		int longest = 0;
		final String[] lines = text.toString().split("\n", -1);
		for (final String line : lines) longest = Math.max(longest, line.length());
		setSize(longest * font.size * 0.6f, lines.length * font.size);
	}

	public CharSequence getText() { return text; }
}
