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
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			TMXObject object = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.END_TAG && parser.getName().equals("object")) object = null;
				if (event != XmlPullParser.START_TAG) continue;
				switch (parser.getName()) {
				case "map":
					map.width = (int) (number(parser, "width", 0) * number(parser, "tilewidth", 1));
					map.height = (int) (number(parser, "height", 0) * number(parser, "tileheight", 1));
					break;
				case "object":
					object = new TMXObject(text(parser, "type"), number(parser, "x", 0), number(parser, "y", 0),
							number(parser, "width", 0), number(parser, "height", 0));
					map.objects.add(object);
					break;
				case "property":
					(object == null ? map.properties : object.properties).add(new TMXProperty(text(parser, "name"), text(parser, "value")));
					break;
				}
			}
		} catch (final XmlPullParserException e) {
			throw new IOException(path, e);
		}
		return map;
	}

	private static String text(final XmlPullParser parser, final String name) {
		final String value = parser.getAttributeValue(null, name);
		return value == null ? "" : value;
	}

	private static float number(final XmlPullParser parser, final String name, final float missing) {
		final String value = parser.getAttributeValue(null, name);
		return value == null ? missing : Float.parseFloat(value);
	}
}
