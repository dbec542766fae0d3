/*
 * Mutable holder pairing an image's pixel width and height.
 */
package telvavan.image;

public final class ImageSize {
	public int	width, height;
	public ImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
