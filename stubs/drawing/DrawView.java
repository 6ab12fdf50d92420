// Stand-in for the draw view library (its DrawView), which no package registry serves. A
// transparent view that the user draws strokes on with a finger: brush strokes in the brush colour
// and size, eraser strokes that clear what is under them. Finished strokes are kept in
// getDrawStateRef() (undo and redo move them between its lists) and drawn again on every draw, so
// drawing the view into a bitmap gives the strokes alone.
package drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DrawView extends View {
    private final DrawState drawState = new DrawState();
    private LineType lineType = LineType.SOLID;
    private int brushColor = Color.RED;
    private float brushSize = 15f;
    private float eraserSize = 15f;
    private Function0<Unit> drawViewPressCallback;
    private Function1<? super Boolean, ?> undoStateCallback;
    private Path currentPath;
    private Paint currentPaint;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        drawState.setOnChange(() -> {
            if (undoStateCallback != null) undoStateCallback.invoke(!drawState.getUndoPaths().isEmpty());
            return Unit.INSTANCE;
        });
    }

    public DrawState getDrawStateRef() {
        return drawState;
    }

    public LineType getLineType() {
        return lineType;
    }

    public void setLineType(LineType lineType) {
        this.lineType = lineType;
    }

    public int getBrushColor() {
        return brushColor;
    }

    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
    }

    public void setBrushSize(float size) {
        this.brushSize = size;
    }

    public void setEraserSize(float size) {
        this.eraserSize = size;
    }

    /** Runs when the user puts a finger on the view. */
    public void setDrawViewPressCallback(Function0<Unit> callback) {
        this.drawViewPressCallback = callback;
    }

    /** Gets true while there is a stroke to undo, false once there is none. */
    public void setUndoStateCallback(Function1<? super Boolean, ?> callback) {
        this.undoStateCallback = callback;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (lineType == LineType.ERASER) {
            paint.setStrokeWidth(eraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(brushSize);
            paint.setColor(brushColor);
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (drawViewPressCallback != null) drawViewPressCallback.invoke();
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // A tap without a move still leaves a dot.
                currentPath.lineTo(x + 0.1f, y);
                currentPaint = newPaint();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) currentPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    drawState.getUndoPaths().add(currentPath);
                    drawState.getUndoPaints().add(currentPaint);
                    // A new stroke ends what redo could bring back.
                    drawState.getRedoPaths().clear();
                    drawState.getRedoPaints().clear();
                    currentPath = null;
                    currentPaint = null;
                    drawState.getOnChange().invoke();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                currentPath = null;
                currentPaint = null;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.min(drawState.getUndoPaths().size(), drawState.getUndoPaints().size());
        for (int i = 0; i < count; i++) {
            canvas.drawPath(drawState.getUndoPaths().get(i), drawState.getUndoPaints().get(i));
        }
        if (currentPath != null) canvas.drawPath(currentPath, currentPaint);
    }
}
