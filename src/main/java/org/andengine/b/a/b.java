package org.andengine.b.a;

import org.andengine.b.b.c;
import org.andengine.b.b.d;
import org.andengine.c.b_2;

/**
 * A view rectangle from k to l by m to n, with base size u x v and two rotations. q turns about
 * the rectangle's centre; r turns about the centre of a same-sized rectangle at the origin.
 */
public class b implements c {
	/**
	 * A static scratch pair shared by every instance and every transform method below.
	 */
	static final float[] j = new float[2];
	// 表示範囲 (k, l: X の最小・最大 / m, n: Y の最小・最大)
	protected float k, l, m, n;

	public org.andengine.b.a.a.a_2 o;
	public b_2 p;

	protected int s, t;
	// 基準サイズ (幅, 高さ)
	protected int u, v;
	/**
	 * When true, a change of base size rescales the visible range as well.
	 */
	protected boolean w;
	protected d x;

	// 奥行きの範囲 (near, far)
	private float a = -1f, b = 1f;
	protected float
		q = 0,		// ワールドとしての回転角
		r = 0;		// ローカルの回転角

	public b() {
		// u and v stay 0 until a(int, int) first records the base size.
		a(0, 0, 1200f, 704f);
	}

	public final float e() { return this.k; }

	public final float f() { return this.l; }

	public final float g() { return this.m; }

	public final float h() { return this.n; }

	private void a(final float minX, final float minY, final float maxX, final float maxY) {
		this.k = minX;
		this.l = maxX;
		this.m = minY;
		this.n = maxY;
	}

	public final float i() { return this.l - this.k; }

	public final float j() { return this.n - this.m; }

	public final float k() { return this.l - this.k; }

	public final float l() { return this.n - this.m; }
	
	public final float m() { return (this.k + this.l) * 0.5f; }

	public final float n() { return (this.m + this.n) * 0.5f; }

	/**
	 * Moves the rectangle so its centre lands on (x, y), keeping its size. Example: 0..1200 by
	 * 0..704 centred on (0, 0) becomes -600..600 by -352..352.
	 */
	public void a(final float x, final float y) {
		final float vx = x - m(), vy = y - n();
		this.k += vx; this.l += vx;
		this.m += vy; this.n += vy;
	}

	public final void a(final org.andengine.b.a.a.a_2 parent) {
		this.o = parent;
		if (parent != null)
			parent.c(this);
	}

	public final float o() {
		return this.q;
	}

	/**
	 * The first call only records the base size. Later changes reset s and t, and when w is set
	 * they scale the range by new/old on each axis about the same centre. Example: range width
	 * 1200, base width 1200 changed to 600, gives range width 600.
	 */
	public final void a(final int newBaseWidth, final int newBaseHeight) {
		if (this.v == 0 && this.u == 0) {
			this.s = 0;
			this.t = 0;
			this.u = newBaseWidth;
			this.v = newBaseHeight;
		} else if (this.u != newBaseWidth || this.v != newBaseHeight) {
			final int oldBaseWidth = this.u;
			final int oldBaseHeight = this.v;

			if (this.w) {
				final float oldCenterX = m();
				final float oldCenterY = n();

				final float scaledWidth = (float)newBaseWidth / (float)oldBaseWidth * (this.l - this.k);
				final float scaledHeight = (float)newBaseHeight / (float)oldBaseHeight * (this.n - this.m);
				
				a(
						oldCenterX - scaledWidth * 0.5f, oldCenterY - scaledHeight * 0.5f,
						oldCenterX + scaledWidth * 0.5f, oldCenterY + scaledHeight * 0.5f
						);
			}
			this.s = 0;
			this.t = 0;
			this.u = newBaseWidth;
			this.v = newBaseHeight;
		}
	}

	@Override
	public final void a_(final float pSecondsElapsed) {
		if (this.x != null)		this.x.a_(pSecondsElapsed);
		if (this.o != null)		this.o.a_(pSecondsElapsed);
		// The rectangle is re-centred on the first two values of p.S() on every update.
		if (this.p != null) {
			final float[] vector = this.p.S();
			a(vector[0], vector[1]);
		}
	}

	@Override
	public final void c_() { }

	public final void a(final org.andengine.opengl.util.c gl) {
		gl.a(this.k, this.l, this.m, this.n, this.a, this.b);
		final float rotation = this.q;
		if (rotation != 0)
			a(gl, m(), n(), rotation);
	}
	public final void b(final org.andengine.opengl.util.c gl) {
		// Uses a base-sized range at the origin, so the position k, m is ignored. b rotates by q;
		// c rotates by r.
		final float baseWidth = k(), baseHeight = l();
		gl.a(0, baseWidth, 0, baseHeight, a, b);
		final float rotation = this.q;
		if (rotation != 0)
			a(gl, baseWidth * 0.5f, baseHeight * 0.5f, rotation);
	}
	public final void c(final org.andengine.opengl.util.c gl) {
		final float baseWidth = k(), baseHeight = l();
		gl.a(0, baseWidth, 0, baseHeight, a, b);
		final float localRotation = this.r;
		if (localRotation != 0)
			a(gl, baseWidth * 0.5f, baseHeight * 0.5f, localRotation);
	}
	// 指定した中心点まわりに回転させる
	private static void a(final org.andengine.opengl.util.c gl,
			final float centerX, final float centerY, final float rotation) {
		gl.b(centerX, centerY);
		gl.w.a(rotation);
		gl.b(-centerX, -centerY);
	}
	/**
	 * 座標逆変換等
	 */
	public final void a(final org.andengine.e.b.a_2 matrix) {
		// These steps mirror b(matrix) in reverse order, with the a_2 calls swapped and the offset
		// negated, so the two methods must change together.
		final float rotation = this.q;
		if (rotation != 0) {
			j[0] = matrix.a() ;	j[1] = matrix.b();
			org.andengine.g.f.a_2.b(j, rotation, m(), n());
			matrix.a(j[0], j[1]);
		}
		matrix.b(-this.k, -this.m);
		final float localRotation = this.r;
		if (localRotation != 0) {
			j[0] = matrix.a() ;	j[1] = matrix.b();
			org.andengine.g.f.a_2.a(j, localRotation,
					k() * 0.5f, l() * 0.5f);
			matrix.a(j[0], j[1]);
		}
	}
	/**
	 * 座標順変換等
	 */
	public final void b(final org.andengine.e.b.a_2 matrix) {
		final float localRotation = this.r;
		if (localRotation != 0) {
			j[0] = matrix.a();	j[1] = matrix.b();
			org.andengine.g.f.a_2.b(j, localRotation,
					k() * 0.5f, l() * 0.5f);
			matrix.a(j[0], j[1]);
		}
		matrix.b(this.k, this.m);
		final float rotation = this.q;
		if (rotation != 0) {
			j[0] = matrix.a();	j[1] = matrix.b();
			org.andengine.g.f.a_2.a(j, rotation, m(), n());
			matrix.a(j[0], j[1]);
		}
	}
	/**
	 * Maps a point in a ww x hh surface into range coordinates, with Y flipped so surface y 0 maps
	 * to n. Example: no rotation, 1200x704 surface, range 0..1200 by 0..704, point (300, 176)
	 * gives (300, 528).
	 */
	public final void a(	final org.andengine.e.b.a_2 matrix,
					final int ww, final int	hh) {
		final float transformedLocalX = matrix.a();
		final float transformedLocalY = matrix.b();
		final float leftX, topY;
		final float rotation = this.q;
		if (rotation == 0) {
			leftX	= transformedLocalX / ww;
			topY	= 1.0f - transformedLocalY / hh;
		} else if (rotation == 180) {
			leftX	= 1.0f - transformedLocalX / ww;
			topY	= transformedLocalY / hh;
		} else {
			j[0] = transformedLocalX; j[1] = transformedLocalY;
			org.andengine.g.f.a_2.a(j, rotation, ww >> 1, hh >> 1);
			leftX	= j[0] / ww;
			topY	= 1.0f - j[1] / hh;
		}
		final float oL = this.k, dX = this.l - this.k;
		final float oT = this.m, dY = this.n - this.m;
		final float localX = oL + leftX * dX;
		final float localY = oT + topY * dY;
		matrix.a(localX, localY);
	}
}
