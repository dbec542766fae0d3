// Stand-in for the engine's TMX loader: reads a small TMX-like XML file from assets.
//   <map width="100" height="11" tilewidth="64" tileheight="64">
//     <properties><property name="time" value="300"/></properties>
//     <objectgroup>
//       <object type="block" x="640" y="320" width="64" height="64">
//         <properties><property name="coin"/></properties>
//       </object>
//     </objectgroup>
//   </map>
// TmxMap.load(getAssets(), "level/1.tmx") gives width and height in pixels (tiles times tile size),
// the map's properties, and its objects with x and y as written (TMX: y from the top edge, so the
// engine's y, which grows upward, is height - y). A missing attribute reads as "" or 0, tile sizes as 1.
package org.andengine.extension.tmx;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import android.content.res.AssetManager;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class TmxMap {
	public int width, height;
	public final TMXProperties<TMXProperty> properties = new TMXProperties<TMXProperty>();
	public final ArrayList<TMXObject> objects = new ArrayList<TMXObject>();

	public static TmxMap load(final AssetManager assets, final String path) throws IOException {
		final TmxMap map = new TmxMap();
		try (InputStream in = assets.open(path)) {
			final XmlPullParser x = Xml.newPullParser();
			x.setInput(in, "UTF-8");
			TMXObject object = null;
			for (int t = x.getEventType(); t != XmlPullParser.END_DOCUMENT; t = x.next()) {
				if (t == XmlPullParser.END_TAG && x.getName().equals("object")) object = null;
				if (t != XmlPullParser.START_TAG) continue;
				switch (x.getName()) {
				case "map":
					map.width = (int) (number(x, "width", 0) * number(x, "tilewidth", 1));
					map.height = (int) (number(x, "height", 0) * number(x, "tileheight", 1));
					break;
				case "object":
					object = new TMXObject(text(x, "type"), number(x, "x", 0), number(x, "y", 0),
							number(x, "width", 0), number(x, "height", 0));
					map.objects.add(object);
					break;
				case "property":
					(object == null ? map.properties : object.properties).add(new TMXProperty(text(x, "name"), text(x, "value")));
					break;
				}
			}
		} catch (final XmlPullParserException e) {
			throw new IOException(path, e);
		}
		return map;
	}

	private static String text(final XmlPullParser x, final String name) {
		final String value = x.getAttributeValue(null, name);
		return value == null ? "" : value;
	}

	private static float number(final XmlPullParser x, final String name, final float missing) {
		final String value = x.getAttributeValue(null, name);
		return value == null ? missing : Float.parseFloat(value);
	}
}
