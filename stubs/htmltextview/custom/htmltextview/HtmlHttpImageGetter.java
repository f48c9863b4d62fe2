package custom.htmltextview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

/**
 * Stand-in for the unpublished custom.htmltextview HtmlHttpImageGetter. The real one loads each
 * <img> over HTTP; this one fetches nothing and gives an empty drawable in its place.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    public HtmlHttpImageGetter(TextView textView) {
    }

    @Override
    public Drawable getDrawable(String source) {
        return new ColorDrawable();
    }
}
