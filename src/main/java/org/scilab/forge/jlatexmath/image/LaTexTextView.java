/*
 * TextView that shows text mixing plain characters, <img> tags and TeX formulas, with each tag or
 * formula range replaced by an image span. setLinketext substitutes a default for empty text,
 * strips \phantom{...} groups and sets the TeX colour. setImageSpans then adds loader-drawn spans
 * for http image sources and calls renderFormulas. That method parses formula ranges in the
 * background, renders each to a bitmap on the UI thread, scales wide ones down to maxWidth and
 * calls setText, while renderGeneration discards results from superseded calls. buildSpans is a
 * synchronous variant that only uses cached bitmaps or a blank placeholder.
 */
package org.scilab.forge.jlatexmath.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.scilab.forge.jlatexmath.AjLatexMath;
import org.scilab.forge.jlatexmath.Insets;
import org.scilab.forge.jlatexmath.TeXConstants;
import org.scilab.forge.jlatexmath.TeXFormula;
import org.scilab.forge.jlatexmath.TeXIcon;

import bolts.Continuation;
import bolts.Task;
import unnamed.BitmapCache;
import unnamed.FormulaMatch;
import unnamed.FormulaImageLoader;
import unnamed.BitmapSpan;

@SuppressLint("AppCompatCustomView")
public class LaTexTextView extends TextView {
    private Context context;
    /**
     * Incremented on each renderFormulas call. A continuation whose captured number no longer
     * matches skips its work, so a slower, older parse cannot overwrite newer text.
     */
    private int renderGeneration;
    /**
     * The lazy match stops at the first closing brace, so a nested brace inside the argument ends
     * the match early.
     */
    private static final String PHANTOM_PATTERN = "\\\\phantom\\{(.+?)\\}";
    /**
     * One or two dollars on each side, lazily matched across line breaks, so "$a$ and $b$" yields
     * two separate matches.
     */
    private static final Pattern DOLLAR_PATTERN = Pattern.compile("(?i)\\$\\$?((.|\\n)+?)\\$\\$?");
    /**
     * Matches \( … \) or \[ … \]; the opening and closing forms need not be of the same kind.
     */
    private static final Pattern BRACKET_PATTERN = Pattern.compile("(?i)\\\\[(\\[]((.|\\n)*?)\\\\[\\])]");
    private static final Pattern TEX_TAG_PATTERN = Pattern.compile("(?i)\\[tex]((.|\\n)*?)\\[/tex]");
    /**
     * Lazy, so a match ends at the first \end{…}, whatever environment it names.
     */
    private static final Pattern BEGIN_END_PATTERN = Pattern.compile("(?i)\\\\begin\\{.*?\\}(.|\\n)*?\\\\end\\{.*?\\}");
    private static final Pattern BRACE_PATTERN = Pattern.compile("\\$\\{(.+?)\\}\\$");
    /**
     * Each pattern is searched over the whole text on its own, in this order, so ranges can
     * overlap. For example, "${x}$" is matched by both DOLLAR_PATTERN and BRACE_PATTERN and gets a
     * span from each.
     */
    private static final Pattern[] PATTERNS = {
            DOLLAR_PATTERN,
            BRACKET_PATTERN,
            TEX_TAG_PATTERN,
            BEGIN_END_PATTERN,
            BRACE_PATTERN
    };
    /**
     * Matches from "<img" or "<IMG" to the first ">".
     */
    private static Pattern IMG_TAG_PATTERN = Pattern.compile("<(img|IMG)(.*?)>");
    /**
     * Requires the quoted value to be followed directly by "/>", so it finds src only in tags
     * closed that way; group(2) is the value.
     */
    private static Pattern SRC_ATTR_PATTERN = Pattern.compile("(src|SRC)=\"(.*?)\"/>");
    /**
     * Matches the text between src=" and the next quote, excluding both.
     */
    private static Pattern SRC_PATTERN = Pattern.compile("(?<=src=\\\").*?(?=\\\")");
    /**
     * Set by showImage and called with the image URL when a loaded image is clicked.
     */
    public OnImageClickListener imageClickListener;

    /**
     * 80% of the system display width in pixels, read once when the class loads; a 1080 px screen
     * gives 864.
     */
    static  int maxWidth =  (int) (Resources.getSystem().getDisplayMetrics().widthPixels*0.8);

    public LaTexTextView(Context context) {
        super(context);
        initContext(context);
    }

    public LaTexTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public LaTexTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;
    }

    /**
     * Null or empty input becomes "暂无". The spannable is built from the phantom-stripped string,
     * so both the image and formula passes take their offsets from that same text, and the colour
     * is set first so formulas use the view's text colour.
     */
    public void setLinketext(String text) {
        text = text == null || text.equals("") ? "暂无" : text;

        text = removePhantom(text);
        AjLatexMath.setColor(getCurrentTextColor());
        SpannableString spannable = new SpannableString(text);
        setImageSpans(spannable, text);
    }

    public void showImage(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    private void setImageSpans(SpannableString spannable, String content) {
        float textSize = getTextSize();
        // 获取文本内容中的所有img标签
        Matcher m_image = IMG_TAG_PATTERN.matcher(content);
        String img, src;
        while (m_image.find()) {
            img = m_image.group(); // 获取每个img标签
            Matcher m_src = SRC_ATTR_PATTERN.matcher(img);
            src = null;
            // 获取src属性
            if (m_src.find()) {
                // Only sources containing "http" get a span; other tags stay visible as raw text.
                src = m_src.group(2).trim(); // 获取src属性值，group(2)为第二个括号内匹配到的值
            }
            // 获取src路径的图片并进行bitmap生成
            if (!TextUtils.isEmpty(src) && src.contains("http")) {
                Drawable drawable = new FormulaImageLoader(this, context, (int) textSize).setCallback(new FormulaImageLoader.ImageLoadCallback() {
                    @Override
                    public void onImageClick(String url) {
                        // 获取到了对应图片的链接
                        if (imageClickListener != null) {
                            imageClickListener.onImageClick(url);
                        }
                    }
                }).getDrawable(src);
                // 占位 将需要展示图片的位置的 文字更改掉，以免展示不正确
                spannable.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), m_image.start(), m_image.start() + m_src.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Called only after the image spans are in place; nothing reaches the screen until its
        // UI-thread continuation calls setText.
        renderFormulas(spannable, content);
    }


    /**
     * The matcher walks the original string while replacements go to content, and String.replace
     * removes every copy of the matched text. So "a\phantom{x}b\phantom{x}" becomes "ab" on the
     * first match, and later identical matches change nothing.
     */
    public String removePhantom(String content) {
        Matcher matcher = Pattern.compile(PHANTOM_PATTERN).matcher(content);
        while (matcher.find()) {
            String group = matcher.group();
            if (group.startsWith("\\")) {
                content = content.replace(group, "");
            }
        }
        return content;
    }

    /**
     * Parsing runs on a Bolts background thread. Rendering and setText run on
     * Task.UI_THREAD_EXECUTOR because they use the view's paint and text. If the list is null or a
     * newer call has started, the continuation returns without touching the view.
     */
    private void renderFormulas(final SpannableString spannable, final String text) {
        final int generation = ++renderGeneration;
        Task.callInBackground(new Callable<ArrayList<FormulaMatch>>() {
            @Override
            public ArrayList<FormulaMatch> call() throws Exception {
                return parseFormulas(text);
            }
        })
                .continueWith(new Continuation<ArrayList<FormulaMatch>, Object>() {
                    @Override
                    public Object then(Task<ArrayList<FormulaMatch>> task) throws Exception {
                        ArrayList<FormulaMatch> list = task.getResult();
                        if (list == null || generation != renderGeneration) return null;
                        for (int i = 0; i < list.size(); i++) {
                            FormulaMatch match = list.get(i);
                            Bitmap bitmap = renderFormula(match.getFormula());
                            if (bitmap.getWidth() > maxWidth) {
                                // Scales proportionally with integer maths. A 1200×90 bitmap with
                                // maxWidth 864 becomes 864×64, since 864·90/1200 = 64.8 is
                                // truncated.
                                int height = maxWidth * bitmap.getHeight() / bitmap.getWidth();
                                bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, height, false);
                            }
                            // The span covers the whole match, delimiters included, so the TeX
                            // source is hidden behind the bitmap.
                            spannable.setSpan(new BitmapSpan(context, bitmap), match.getStart(), match.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Runs even when no formula was found, so this call is what shows the text
                        // and its image spans at all.
                        setText(spannable);
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Builds formula spans without rendering: each matched source string is looked up in
     * BitmapCache. A miss falls back to one transparent placeholder, created once and cached under
     * "103".
     */
    public SpannableString buildSpans(String text) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < PATTERNS.length; i++) {
            Matcher matcher = PATTERNS[i].matcher(text);
            while (matcher.find()) {
                String group = matcher.group();
                Bitmap bitmap = BitmapCache.getInstance().get(group);
                if (bitmap == null) {
                    bitmap = BitmapCache.getInstance().get("103");
                    if (bitmap == null) {
                        bitmap = createPlaceholderBitmap(10, 3);
                        BitmapCache.getInstance().put("103", bitmap);
                    }
                }
                spannable.setSpan(new BitmapSpan(context, bitmap), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * Meant to run off the UI thread. Each TeXFormula is parsed from the whole match, delimiters
     * included. Results are ordered by pattern first and then by position, not by position in the
     * text.
     */
    public ArrayList<FormulaMatch> parseFormulas(String text) {
        ArrayList<FormulaMatch> result = new ArrayList<FormulaMatch>();
        for (int i = 0; i < PATTERNS.length; i++) {
            Matcher matcher = PATTERNS[i].matcher(text);
            while (matcher.find()) {
                String group = matcher.group();
                TeXFormula formula = TeXFormula.getPartialTeXFormula(group);
                result.add(new FormulaMatch(formula, matcher.start(), matcher.end(), group));
            }
        }
        return result;
    }

    /**
     * Size and width are the text size converted from pixels to density-independent units; for
     * example, 42 px at density 3 gives 14. The bitmap is exactly the icon size, including the 5
     * px insets on each side, drawn at the origin on a transparent ARGB_4444 background.
     */
    private Bitmap renderFormula(TeXFormula formula) {

        // 按当前文字大小构建公式图标
        TeXIcon teXIcon = formula.new TeXIconBuilder()
                .setStyle(TeXConstants.STYLE_DISPLAY)

                .setSize(getPaint().getTextSize() / getPaint().density)
                .setWidth(TeXConstants.UNIT_PIXEL, getPaint().getTextSize() / getPaint().density, TeXConstants.ALIGN_LEFT)
                .setIsMaxWidth(true)
                .setInterLineSpacing(TeXConstants.UNIT_PIXEL, AjLatexMath.getLeading(getPaint().getTextSize() / getPaint().density))
                .build();
        int padding = 5;
        teXIcon.setInsets(new Insets(padding, padding, padding, padding));

        Bitmap b = Bitmap.createBitmap(teXIcon.getIconWidth(), teXIcon.getIconHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(Color.TRANSPARENT);
        teXIcon.paintIcon(canvas, 0, 0);

        return b;

    }

    private Bitmap createPlaceholderBitmap(float width, float height) {
        // Adding 0.99 before truncating rounds most fractions up. Width 10 at 42 px and density 3
        // gives 140, plus 10 px of padding, so 150; height 3 gives 42 + 10 = 52.
        int w = (int) (0.99 + width * getPaint().getTextSize() / getPaint().density);
        int h = (int) (0.99 + height * getPaint().getTextSize() / getPaint().density);
        int padding = 5;
        Bitmap b = Bitmap.createBitmap(w + padding * 2, h + padding * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(Color.TRANSPARENT);
        return b;
    }

    /**
     * Receives the URL of a clicked image loaded by setImageSpans.
     */
    public interface OnImageClickListener {
        void onImageClick(String url);
    }
}
