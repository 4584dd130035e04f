package CustomView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import garvidor.companyapp.training.R

/**
 * FrameLayout که همهٔ فرزندانش را با گوشه‌های گرد کلیپ می‌کند و در صورت نیاز
 * دور آن‌ها border می‌کشد. روی canvas یک لایه ذخیره می‌شود (`saveLayer`) و بعد از
 * رسم فرزندان، بیرون از مسیر گرد با `PorterDuff.Mode.CLEAR` پاک می‌شود.
 */
class RoundedClipLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // ماسک: بیرون از مسیر گرد پاک می‌شود؛ فقط داخل آن باقی می‌ماند.
    private val maskPath = Path()
    private val borderPath = Path()

    // Paint‌ها به‌صورت فیلد یک‌بار تنظیم می‌شوند تا draw بدون allocate باشد.
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    // شعاع‌ها و border بر حسب پیکسل.
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var borderWidth = 0f
    private var borderColor = Color.TRANSPARENT

    init {
        // ViewGroup پیش‌فرض willNotDraw=true دارد؛ برای draw شخصی خاموشش می‌کنیم.
        setWillNotDraw(false)
        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.RoundedClipLayout, defStyleAttr, 0,
        )
        try {
            // Each corner falls back to rcl_cornerRadius, so a corner attribute overrides the
            // shared one only for that corner.
            val all = ta.getDimension(R.styleable.RoundedClipLayout_rcl_cornerRadius, 0f)
            topLeftRadius = ta.getDimension(R.styleable.RoundedClipLayout_rcl_topLeftRadius, all)
            topRightRadius = ta.getDimension(R.styleable.RoundedClipLayout_rcl_topRightRadius, all)
            bottomRightRadius = ta.getDimension(R.styleable.RoundedClipLayout_rcl_bottomRightRadius, all)
            bottomLeftRadius = ta.getDimension(R.styleable.RoundedClipLayout_rcl_bottomLeftRadius, all)
            borderWidth = ta.getDimension(R.styleable.RoundedClipLayout_rcl_borderWidth, 0f)
            borderColor = ta.getColor(R.styleable.RoundedClipLayout_rcl_borderColor, Color.TRANSPARENT)
        } finally {
            ta.recycle()
        }
        borderPaint.strokeWidth = borderWidth
        borderPaint.color = borderColor
    }

    /** بازسازی Pathهای mask و border مطابق اندازهٔ فعلی و شعاع‌های کنونی. */
    private fun rebuildPaths() {
        val w = width.toFloat()
        val h = height.toFloat()
        // Returns before resetting, so paths from the last non-zero size stay; draw skips them at
        // zero size.
        if (w == 0f || h == 0f) return

        // Mask: مستطیل کانوا منهای منطقهٔ گردِ Path. ترتیب (tl, tr, br, bl).
        maskPath.reset()
        maskPath.addRoundRect(
            RectF(0f, 0f, w, h),
            floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius,
            ),
            Path.Direction.CW,
        )
        // INVERSE_EVEN_ODD ناحیهٔ «بیرون از Path» را قابل‌رنگ می‌کند؛ با CLEAR همان
        // ناحیه (گوشه‌های بیرون از گردی) پاک و داخل دست‌نخورده نگه داشته می‌شود.
        maskPath.fillType = Path.FillType.INVERSE_EVEN_ODD

        // Border: مسیر روی خط میانی استروک می‌خورد؛ برای اینکه stroke کامل داخل view
        // بماند، مستطیل به نصفِ ضخامت تورفته می‌شود. شعاع هر گوشه به همان اندازه
        // کوچک می‌شود ولی منفی نمی‌شود.
        borderPath.reset()
        if (borderWidth > 0f) {
            // Example: borderWidth 4 gives inset 2, so the rect is 2..w-2 and a radius of 12
            // becomes 10.
            val inset = borderWidth / 2f
            borderPath.addRoundRect(
                RectF(inset, inset, w - inset, h - inset),
                floatArrayOf(
                    insetRadius(inset, topLeftRadius), insetRadius(inset, topLeftRadius),
                    insetRadius(inset, topRightRadius), insetRadius(inset, topRightRadius),
                    insetRadius(inset, bottomRightRadius), insetRadius(inset, bottomRightRadius),
                    insetRadius(inset, bottomLeftRadius), insetRadius(inset, bottomLeftRadius),
                ),
                Path.Direction.CW,
            )
        }
    }

    /**
     * A radius smaller than the inset gives 0, a square corner, never a negative value.
     */
    private fun insetRadius(inset: Float, radius: Float): Float =
        (radius - inset).coerceAtLeast(0f)

    override fun draw(canvas: Canvas) {
        val w = width
        val h = height
        // At zero size rebuildPaths has not built any paths, so only the plain draw runs.
        if (w == 0 || h == 0) {
            super.draw(canvas)
            return
        }
        // Without this offscreen layer the CLEAR paint would erase whatever lies under this view,
        // not just the children's pixels, leaving holes at the corners.
        val save = canvas.saveLayer(0f, 0f, w.toFloat(), h.toFloat(), null)
        super.draw(canvas)
        canvas.drawPath(maskPath, clearPaint)
        canvas.restoreToCount(save)
        // Drawn after restoreToCount, outside the layer, so the mask never erases the border and
        // it sits above the children.
        if (borderWidth > 0f) {
            canvas.drawPath(borderPath, borderPaint)
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both paths depend on width and height, so they are rebuilt on every size change.
        rebuildPaths()
    }

    /** تغییر آنیِ ضخامت (پیکسل) و رنگ border. */
    fun setBorder(widthPx: Float, color: Int) {
        borderWidth = widthPx
        borderColor = color
        borderPaint.strokeWidth = widthPx
        borderPaint.color = color
        // The border path is only built when borderWidth is above 0, so it must be rebuilt after
        // the width changes.
        rebuildPaths()
        invalidate()
    }

    /** تغییر آنی شعاع چهار گوشه (پیکسل). */
    fun setCornerRadii(
        topLeftPx: Float,
        topRightPx: Float,
        bottomRightPx: Float,
        bottomLeftPx: Float,
    ) {
        topLeftRadius = topLeftPx
        topRightRadius = topRightPx
        bottomRightRadius = bottomRightPx
        bottomLeftRadius = bottomLeftPx
        // Radii are baked into the paths, so the paths must be rebuilt before the next draw.
        rebuildPaths()
        invalidate()
    }

    /** چهار گوشه با یک شعاع (پیکسل). */
    fun setCornerRadius(radiusPx: Float) =
        setCornerRadii(radiusPx, radiusPx, radiusPx, radiusPx)
}
