/*
 * Cuts the picture shown in this image view into a rows-by-columns grid of jigsaw-shaped pieces,
 * places them on a surrounding RelativeLayout, and restores a saved board when the callback
 * already holds pieces. All setters must run before initPuzzle, which builds the TouchListener and
 * asks the picture loader to load the image. When loading completes, gameFieldInit runs on the UI
 * thread and calls splitImage, then either scatters new pieces or copies saved state onto freshly
 * cut ones. The pieces list is shared state: the TouchListener reads it through getPuzzlePiece and
 * getNeighbours, and the completion and animation helpers also use it. Changes are reported
 * through IGameContinueCallback, which also stores the board.
 */
package com.dalrelio.puzzlekidsgirls.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalrelio.puzzlekidsgirls.PuzzleGameActivity;
import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.loader.PictureLoaderBase;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;

import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as the IPuzzleGetter for its own TouchListener, so touch handling looks pieces up and
 * reports moves through this view.
 */
public class PuzzleView extends AppCompatImageView implements TouchListener.IPuzzleGetter {

    private String picPath;
    private PictureLoaderBase pictureLoader;
    /**
     * Zero until set, and initPuzzle rejects zero; when a saved game is restored, both are
     * recomputed as the square root of the saved piece count.
     */
    private int rows, columns;
    private int level;
    /**
     * Snapshot of this view's drawing cache, taken in splitImage and exposed through
     * getMainBitmap.
     */
    private Bitmap mainBitmap;
    private RelativeLayout layout;
    private TouchListener touchListener;
    /**
     * Null until the posted body of gameFieldInit runs, and set back to null by resetPuzzle; every
     * method that iterates it assumes a built board.
     */
    private ArrayList<PuzzlePiece> pieces;
    private PuzzleGameActivity activity;
    /**
     * Holds the stored board; an empty list from getPuzzlePieces means a new game, and anything
     * else means a continued one.
     */
    private IGameContinueCallback puzzleCallback;



    public PuzzleView (Context context ){

        super(context);

    }

    public PuzzleView (Context context, AttributeSet attrs ) {

        super(context,attrs);

    }

    public PuzzleView (Context context, AttributeSet attrs, int defStyleAttr) {

        super(context , attrs , defStyleAttr);

    }

    /**
     * Removes every piece view from the layout and drops the list, so no method that reads pieces
     * should run until the next initPuzzle has finished loading.
     */
    public void resetPuzzle() {
        pieces = null;
        if (layout != null) if (layout.getChildCount() != 0) layout.removeAllViews();
    }

    public void initPuzzle() {

        // Zero counts and a zero level are rejected in the same way as missing references; picPath
        // is not checked here.
        if (activity == null || layout  == null || rows  == 0 ||
                columns  == 0 || level   == 0 || puzzleCallback == null || pictureLoader == null) {
            throw new NullPointerException("Must set many parameters");
        }

        // The full display size in pixels is passed to the TouchListener when it is built.
        Display display = activity.getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        float screenWidth  = size.x;
        float screenHeight = size.y;

        touchListener = new TouchListener(this, screenWidth, screenHeight, PuzzleView.this);

        // gameFieldInit is registered as the loader's completion callback, because splitImage
        // needs the picture already set in this view before it can measure and cut it.
        pictureLoader.setLoaderCallback(() -> gameFieldInit()).setThumbnail(false).setOverride(false).setPicFromAsset(PuzzleView.this, picPath);
    }

    /**
     * Each setter returns this so calls can be chained; their order does not matter, but all of
     * them must come before initPuzzle.
     */
    public PuzzleView setActivity(PuzzleGameActivity activity) {
        this.activity = activity;
        return this;
    }

    public PuzzleView setLayout(RelativeLayout layout) {
        this.layout = layout;
        return this;
    }

    public PuzzleView setRowsAndColumns(int rows , int columns) {
        this.rows =  rows;
        this.columns = columns;
        return this;
    }

    public PuzzleView setPuzzleCallback(IGameContinueCallback puzzleCallback) {
        this.puzzleCallback = puzzleCallback;
        return this;
    }

    public PuzzleView setLevel(int level) {
        this.level = level;
        return this;
    }

    public PuzzleView setPicPath(String picPath) {
        this.picPath = picPath;
        return this;
    }

    public PuzzleView setPictureLoader(PictureLoaderBase pictureLoader) {
        this.pictureLoader = pictureLoader;
        return this;
    }

    @Override
    public PuzzlePiece getPuzzlePiece(String tag) {
        PuzzlePiece iPuzzlePiece = null;
        for (PuzzlePiece piece : pieces) {
            if (tag.equals(piece.getTag())) {
                iPuzzlePiece = piece;
            }
        }
        return iPuzzlePiece;
    }

    @Override
    public void updatePuzzlePiece(PuzzlePiece puzzlePiece) {
        // Forwards a single moved piece so the stored board stays current.
        puzzleCallback.updatePuzzlePiece(puzzlePiece);
    }

    @Override
    public void updatePuzzlePieces(ArrayList<PuzzlePiece> puzzlePieces) {
        for (PuzzlePiece piece : puzzlePieces) {
            if (!piece.isCanMove()) Log.i("touch_check", "piece cant move - " + piece.getKeyId());
        }
        puzzleCallback.updatePuzzlePieces(puzzlePieces);
    }

    private void gameFieldInit() {
        // post defers the body to the UI thread's queue, so the layout and view sizes read below
        // come from a completed layout pass.
        this.post(()-> {
            // Если поле головоломки пусто, т.е. игра не продолжена
            if (puzzleCallback.getPuzzlePieces().size() == 0) {
                // Получаем список всех частей-кусочков
                pieces = splitImage();
                // Counts from 1 and becomes both the group and the local id, so ids follow the
                // row-major cut order; getNeighbours depends on this.
                int pieceNumber = 0;
                for (PuzzlePiece piece : pieces) {
                    pieceNumber++;
                    // New pieces are added hidden.
                    piece.getImageView().setVisibility(INVISIBLE);
                    layout.addView(piece.getImageView());
                    RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) piece.getLayoutParams();

                    // Pieces from number size/2 onward go to a right-hand strip and the rest to
                    // the left. With 9 pieces, 9/2 is 4, so pieces 4 to 9 go right and 1 to 3 go
                    // left.
                    if (pieceNumber >= (pieces.size() / 2)) {
                        // The right edge minus the piece width minus a random amount below a
                        // quarter of the spare layout width. With a layout 1000 wide, a view 600
                        // wide and a piece 120 wide, the bound is 100 and the margin falls in 781
                        // to 880. nextInt needs a positive bound, so the layout must be at least 4
                        // pixels wider than this view and taller than each piece.
                        layoutParam.leftMargin = layout.getWidth() - piece.pieceWidth - new Random().nextInt((layout.getWidth() - this.getWidth()) / 4);
                        layoutParam.topMargin = new Random().nextInt(layout.getHeight() - piece.pieceHeight);
                    } else {
                        // Left strip: a random margin in the first quarter of the spare width.
                        layoutParam.leftMargin = new Random().nextInt((layout.getWidth() - this.getWidth()) / 4);
                        layoutParam.topMargin = new Random().nextInt(layout.getHeight() - piece.pieceHeight);
                    }

                    // The scattered start position is stored on the piece so it can be saved with
                    // the board.
                    piece.setLastLeftMargin(layoutParam.leftMargin);
                    piece.setLastTopMargin(layoutParam.topMargin);
                    piece.setGroupId(pieceNumber);
                    piece.setLocalId(pieceNumber);

                    // Each piece records the level it was cut for.
                    piece.setPieceLevel(level);

                }

            }

            // Если же игра продолжается...
            else {

                // Restoring assumes a square saved board: 16 pieces give 4 by 4. A count that is
                // not a perfect square gives 0 from numberDivider.
                rows = columns = numberDivider(puzzleCallback.getPuzzlePieces().size());
                int index = 0;

                // Получаем куски, в частности для того, чтобы через ArrayList который
                // хранится во вью, прнали данные о каждом куске. А именно:
                // пиксели смещения по x и y, оригинальные размеры,
                // и само расположение куска в пространстве.
                pieces = splitImage();

                for (PuzzlePiece piece : pieces) {

                    // The bitmaps are new, but level, home coordinates, size, last margins, group,
                    // movability and ids all come from the saved piece at the same index.
                    piece.setPieceLevel(puzzleCallback.getPuzzlePieces().get(index).getPieceLevel());

                    piece.setxCoord(puzzleCallback.getPuzzlePieces().get(index).getxCoord());
                    piece.setyCoord(puzzleCallback.getPuzzlePieces().get(index).getyCoord());

                    piece.setPieceWidth(puzzleCallback.getPuzzlePieces().get(index).getPieceWidth());
                    piece.setPieceHeight(puzzleCallback.getPuzzlePieces().get(index).getPieceHeight());
                    piece.setLastTopMargin(puzzleCallback.getPuzzlePieces().get(index).getLastTopMargin());
                    piece.setLastLeftMargin(puzzleCallback.getPuzzlePieces().get(index).getLastLeftMargin());

                    piece.setGroupId(puzzleCallback.getPuzzlePieces().get(index).getGroupId());

                    piece.setCanMove(puzzleCallback.getPuzzlePieces().get(index).isCanMove());

                    piece.setKeyId(puzzleCallback.getPuzzlePieces().get(index).getKeyId());
                    piece.setLocalId(puzzleCallback.getPuzzlePieces().get(index).getLocalId());

                    // The tag is the list index as text, which is the key getPuzzlePiece searches
                    // by.
                    piece.setTag(String.valueOf(index));

                    piece.setOnTouchListener(touchListener);
                    layout.addView(piece.getImageView());

                    boolean coordsCheck = piece.getxCoord() != piece.getxCoord()
                            || piece.getyCoord() != piece.getyCoord();

                    if (coordsCheck) {
                        coordsCheck = piece.getLastLeftMargin() == piece.getxCoord()
                                && piece.getLastTopMargin() == piece.getyCoord();
                        if (coordsCheck) {
                            piece.setLastLeftMargin(piece.getxCoord());
                            piece.setLastTopMargin(piece.getyCoord());
                        }
                    }

                    // Each piece is placed at its last saved margins.
                    RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) piece.getLayoutParams();
                    layoutParam.leftMargin = piece.getLastLeftMargin();
                    layoutParam.topMargin = piece.getLastTopMargin();
                    piece.setLayoutParams(layoutParam);

                    index++;

                }

                // The board is made visible, its picture is replaced by the background drawable,
                // and the imageBack placeholder is hidden before the callback hears that the game
                // continues.
                this.setVisibility(VISIBLE);

                // Убираем заглушку поля
                this.setImageResource(R.drawable.puzzle_game_background);
                activity.findViewById(R.id.imageBack).setVisibility(GONE);

                puzzleCallback.onGameContinue();

            }

            // The first-launch flag lives in the private "settings" preferences. While it is 0,
            // preSetLevel runs once for whichever board was just built, and the flag is set to 1
            // with apply, which writes asynchronously.
            SharedPreferences settings = activity.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);

            if (settings.getInt("first_launch_state", 0) == 0) {
                SharedPreferences.Editor editor = settings.edit();

                editor.putInt("first_launch_state", 1);
                editor.apply();
                preSetLevel();

            }

            // A new board is saved only now, so the first launch's locked pieces are saved too.
            if (puzzleCallback.getPuzzlePieces().size() == 0) puzzleCallback.setPuzzlePieces(pieces);

        });

    }

    /**
     * Snapshots the displayed image, crops it to the visible area, and cuts it row by row into
     * pieces whose outlines interlock. Pieces are added to the list in row-major order. If the
     * snapshot is null, an empty list is returned.
     */
    private ArrayList<PuzzlePiece> splitImage() {

        int piecesNumber = rows * columns;
        ArrayList<PuzzlePiece> pieces = new ArrayList<>(piecesNumber);

        // Получаем оригинальное изображение
        this.setDrawingCacheEnabled(true);
        // The drawing cache is enabled only long enough to copy it into mainBitmap.
        if(this.isDrawingCacheEnabled()){mainBitmap = Bitmap.createBitmap(this.getDrawingCache());}
        this.setDrawingCacheEnabled(false);

        // Размеры кусочка
        int pieceWidth;
        int pieceHeight;

        if (mainBitmap != null) {
            // The entries are left, top, width and height of the drawable as displayed. Left and
            // top are negative when the image overflows the view.
            int[] dimensions = getBitmapPositionInsideImageView(this);
            int scaledBitmapLeft = dimensions[0];
            int scaledBitmapTop = dimensions[1];
            int scaledBitmapWidth = dimensions[2];
            int scaledBitmapHeight = dimensions[3];

            // Cuts away the overflow on both sides. For example, a scaled width of 1200 with a
            // left of -100 gives 1200 - 200 = 1000.
            int croppedImageWidth = scaledBitmapWidth - 2 * Math.abs(scaledBitmapLeft);
            int croppedImageHeight = scaledBitmapHeight - 2 * Math.abs(scaledBitmapTop);

            Bitmap scaledBitmap = Bitmap.createScaledBitmap(mainBitmap, scaledBitmapWidth, scaledBitmapHeight, true);
            Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, Math.abs(scaledBitmapLeft), Math.abs(scaledBitmapTop), croppedImageWidth, croppedImageHeight);

            // Integer division: 1000 pixels over 3 columns gives 333, and the one leftover pixel
            // column is not used by any piece.
            pieceWidth = croppedImageWidth / columns;
            pieceHeight = croppedImageHeight / rows;

            // Каждый кусочек разрезаем и обрабатываем
            int yCoord = 0;

            int trigger = 0;

            for (int row = 0; row < rows; row++) {
                int xCoord = 0;
                for (int col = 0; col < columns; col++) {
                    // Every piece after the first column or row reaches back by a third of a piece
                    // into its neighbour's area, leaving room for its outward tabs. With a
                    // pieceWidth of 300, offsetX is 100, width is 400 and coordX is xCoord - 100.
                    int offsetX = 0, offsetY = 0;

                    if (col > 0) offsetX = pieceWidth / 3;
                    if (row > 0) offsetY = pieceHeight / 3;

                    int width = pieceWidth + offsetX;
                    int height = pieceHeight + offsetY;
                    int coordX = xCoord - offsetX;
                    int coordY = yCoord - offsetY;

                    // coordX and coordY never go negative, because an offset is only applied once
                    // at least one full piece has been passed.
                    Bitmap clippingPieceSrc = Bitmap.createBitmap(croppedBitmap, coordX, coordY, width, height);

                    // Каждый раз, когда получили новый кусок
                    // определяем его позицию и справедливо заносим его в итоговый результат
                    PuzzlePiece piece = new PuzzlePiece(activity.getApplicationContext());
                    piece.setImageBitmap(clippingPieceSrc);
                    piece.setRow(row);

                    piece.setOriginSizeX(pieceWidth);
                    piece.setOriginSizeY(pieceHeight);
                    piece.setOffsetX(offsetX);
                    piece.setOffsetY(offsetY);

                    // The home position is stored in the parent's coordinates by adding this
                    // view's own left and top.
                    piece.setxCoord(coordX + this.getLeft());
                    piece.setyCoord(coordY + this.getTop());

                    piece.setPieceWidth(width);
                    piece.setPieceHeight(height);

                    // К оригинальному кусочку добавляем такой, который
                    // позволяет сделать контур основным объектом
                    Bitmap newBitmap = Bitmap.createBitmap(width, height,
                            Bitmap.Config.ARGB_8888);

                    // Размер выступа кусочка
                    int ledgeSize = pieceHeight / 3;

                    // Эскиз кусочка, для его отрисовки на созданном нами ранее
                    Canvas cv = new Canvas(newBitmap);

                    // Оценка контура кусочка. Используем Path
                    Path path = new Path();

                    // The outline starts at the top-left of the piece body, past the extension
                    // area.
                    path.moveTo(offsetX, offsetY);

                    // For rows after the first, the top edge bulges up by ledgeSize into the
                    // extension, between about 40% and 59% of the edge (the /2.5 and /1.7 points).
                    // The first row keeps a straight edge.
                    if (row == 0){
                        path.lineTo(clippingPieceSrc.getWidth(), offsetY);
                    } else {
                        path.lineTo((float) ((clippingPieceSrc.getWidth() - offsetX) / 2.5 + offsetX), offsetY);
                        path.quadTo((float) ((clippingPieceSrc.getWidth() - offsetX) / 2.2 + offsetX), offsetY - ledgeSize / 4, (float) ((clippingPieceSrc.getWidth() - offsetX) / 2.5 + offsetX), offsetY - ledgeSize / 3);
                        path.cubicTo((clippingPieceSrc.getWidth() - offsetX) / 6 + offsetX, offsetY - ledgeSize, offsetX + (clippingPieceSrc.getWidth() - offsetX) / 6 * 5, offsetY - ledgeSize, (float) ((clippingPieceSrc.getWidth() - offsetX) / 1.7 + offsetX), offsetY - ledgeSize / 3);
                        path.quadTo((float) ((clippingPieceSrc.getWidth() - offsetX) / 1.9 + offsetX), offsetY - ledgeSize / 4, (float) ((clippingPieceSrc.getWidth() - offsetX) / 1.7 + offsetX), offsetY);
                        path.lineTo(clippingPieceSrc.getWidth(), offsetY);
                        if (trigger == 0) trigger++;
                    }
                    // For columns other than the last, the right edge dents inward by ledgeSize,
                    // forming the socket that receives the next column's left tab. The last column
                    // stays straight.
                    if (col == columns - 1) {
                        path.lineTo(clippingPieceSrc.getWidth(), clippingPieceSrc.getHeight());
                    } else {
                        path.lineTo(clippingPieceSrc.getWidth(), (float) ((clippingPieceSrc.getHeight() - offsetY) / 2.5 + offsetY));
                        path.quadTo(clippingPieceSrc.getWidth() - ledgeSize / 4, (float) ((clippingPieceSrc.getHeight() - offsetY) / 2.2 + offsetY), clippingPieceSrc.getWidth() - ledgeSize / 3, (float) ((clippingPieceSrc.getHeight() - offsetY) / 2.5 + offsetY));
                        path.cubicTo(clippingPieceSrc.getWidth() - ledgeSize, (clippingPieceSrc.getHeight() - offsetY) / 6 + offsetY, clippingPieceSrc.getWidth() - ledgeSize, (clippingPieceSrc.getHeight() - offsetY) / 6 * 5 + offsetY, clippingPieceSrc.getWidth() - ledgeSize / 3, (float) ((clippingPieceSrc.getHeight() - offsetY) / 1.7 + offsetY));
                        path.quadTo(clippingPieceSrc.getWidth() - ledgeSize / 4, (float) ((clippingPieceSrc.getHeight() - offsetY) / 1.9 + offsetY), clippingPieceSrc.getWidth(), (float) ((clippingPieceSrc.getHeight() - offsetY) / 1.7 + offsetY));
                        path.lineTo(clippingPieceSrc.getWidth(), clippingPieceSrc.getHeight());
                    }
                    // For rows other than the last, the bottom edge dents inward, running right to
                    // left, to receive the next row's top tab.
                    if (row == rows - 1) {
                        path.lineTo(offsetX, clippingPieceSrc.getHeight());
                    } else {
                        path.lineTo((float) ((clippingPieceSrc.getWidth() - offsetX) / 1.7 + offsetX), clippingPieceSrc.getHeight());
                        path.quadTo((float) ((clippingPieceSrc.getWidth() - offsetX) / 1.9 + offsetX), clippingPieceSrc.getHeight() - ledgeSize / 4, (float) ((clippingPieceSrc.getWidth() - offsetX) / 1.7 + offsetX), clippingPieceSrc.getHeight() - ledgeSize / 3);
                        path.cubicTo((clippingPieceSrc.getWidth() - offsetX) / 6 * 5 + offsetX, clippingPieceSrc.getHeight() - ledgeSize, (clippingPieceSrc.getWidth() - offsetX) / 6 + offsetX, clippingPieceSrc.getHeight() - ledgeSize, (float) ((clippingPieceSrc.getWidth() - offsetX) / 2.5 + offsetX), clippingPieceSrc.getHeight() - ledgeSize / 3);
                        path.quadTo((float) ((clippingPieceSrc.getWidth() - offsetX) / 2.2 + offsetX), clippingPieceSrc.getHeight() - ledgeSize / 4, (float) ((clippingPieceSrc.getWidth() - offsetX) / 2.5 + offsetX), clippingPieceSrc.getHeight());
                        path.lineTo(offsetX, clippingPieceSrc.getHeight());
                    }
                    // The first column closes with a straight left edge. Every other column bulges
                    // left into its extension to fill the socket of the piece beside it.
                    if (col == 0) {
                        path.close();
                    } else {
                        path.lineTo(offsetX, (float) ((clippingPieceSrc.getHeight() - offsetY) / 1.7 + offsetY));
                        path.quadTo(offsetX - ledgeSize / 4, (float) ((clippingPieceSrc.getHeight() - offsetY) / 1.9 + offsetY), offsetX - ledgeSize / 3, (float) ((clippingPieceSrc.getHeight() - offsetY) / 1.7 + offsetY));
                        path.cubicTo(offsetX - ledgeSize, (clippingPieceSrc.getHeight() - offsetY) / 6 * 5 + offsetY, offsetX - ledgeSize, (clippingPieceSrc.getHeight() - offsetY) / 6 + offsetY, offsetX - ledgeSize / 3, (float) ((clippingPieceSrc.getHeight() - offsetY) / 2.5 + offsetY));
                        path.quadTo(offsetX - ledgeSize / 4, (float) ((clippingPieceSrc.getHeight() - offsetY) / 2.2 + offsetY), offsetX, (float) ((clippingPieceSrc.getHeight() - offsetY) / 2.5 + offsetY));
                        path.close();
                    }

                    // Классический способ вырезания и применения нового изображения
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // The path is first filled as an opaque mask. SRC_IN then keeps the picture's
                    // pixels only where the mask was drawn, so everything outside the outline
                    // stays transparent.
                    paint.setColor(Color.BLACK);
                    paint.setStyle(Paint.Style.FILL);
                    cv.drawPath(path, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    cv.drawBitmap(clippingPieceSrc, 0, 0, paint);

                    // Обводка
                    Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // A translucent light stroke 8 pixels wide is drawn first, then a darker
                    // 3-pixel stroke on the same path, giving the piece its edge.
                    strokePaint.setColor(0x80CCCCCC);
                    strokePaint.setStyle(Paint.Style.STROKE);
                    strokePaint.setStrokeWidth(8f);
                    cv.drawPath(path, strokePaint);

                    // Тень. Рисуем не полностью, а темную часть, накладываем сверху,
                    // в независимости от цвета под ней
                    Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    shadowPaint.setColor(0x80666666);
                    shadowPaint.setStyle(Paint.Style.STROKE);
                    shadowPaint.setStrokeWidth(3f);
                    cv.drawPath(path, shadowPaint);

                    piece.setImageBitmap(newBitmap);

                    // MATRIX scale type draws the bitmap at its own size from the top-left, so it
                    // lines up with the computed piece width and height.
                    piece.setScaleType(ImageView.ScaleType.MATRIX);

                    pieces.add(piece);

                    piece.setOriginalResource(newBitmap);

                    // The cursor advances by the body width rather than the extended width, so the
                    // next piece's extension overlaps this one.
                    xCoord += pieceWidth;

                }
                yCoord += pieceHeight;
            }



        }
        return pieces;
    }

    /**
     * Derives the displayed size of the drawable from the image matrix scale and assumes it is
     * centred, so left and top are half of the leftover space. For a view 800 wide and a drawable
     * 500 wide at scale 2, the width is 1000 and left is -100. All four values stay 0 when there
     * is no drawable.
     */
    private int[] getBitmapPositionInsideImageView(ImageView imageView) {
        int[] ret = new int[4];

        if (imageView == null || imageView.getDrawable() == null)
            return ret;

        // Масштаб картинки внутри вью
        float[] f = new float[9];
        imageView.getImageMatrix().getValues(f);

        final float scaleX = f[Matrix.MSCALE_X];
        final float scaleY = f[Matrix.MSCALE_Y];

        final Drawable d = imageView.getDrawable();
        final int actualWidth = d.getIntrinsicWidth();
        final int actualHeight = d.getIntrinsicHeight();

        // Размеры картинки на экране, масштаб учтен
        final int scaledWidth = Math.round(actualWidth * scaleX);
        final int scaledHeight = Math.round(actualHeight * scaleY);

        ret[2] = scaledWidth;
        ret[3] = scaledHeight;

        // Размеры и координаты вью
        final int imgViewW = imageView.getWidth();
        final int imgViewH = imageView.getHeight();

        final int top = (imgViewH - scaledHeight) / 2;
        final int left = (imgViewW - scaledWidth) / 2;

        ret[0] = left;
        ret[1] = top;

        return ret;
    }

    /**
     * Returns the local ids (not list indexes) of the pieces above, left of, right of and below
     * this one. Ids are 1-based and row-major. With 3 columns, id 5 gives 2, 4, 6 and 8.
     */
    public ArrayList<Integer> getNeighbours(PuzzlePiece piece) {

        int localId = piece.getLocalId();
        int rightNumber = localId + 1;
        int leftNumber  = localId - 1;

        int topNumber  = (localId - columns);
        int downNumber = (localId + columns);

        ArrayList<Integer> adjDirs = new ArrayList<>();

        // top
        if (topNumber >= 1) {
            adjDirs.add((localId - columns));
        }

        // left
        if (leftNumber >= 1 && pieces.get(localId - 2).getRow() == piece.getRow()) {
            adjDirs.add((localId - 1));
        }

        // right
        if (rightNumber <= pieces.size() && pieces.get(localId).row == piece.row) {
            adjDirs.add((localId + 1));
        }

        // down
        if (downNumber <= pieces.size()) {
            adjDirs.add((localId + columns));
        }

        return adjDirs;
    }

    /**
     * Raises each movable piece to the front in list order, so locked pieces end up drawn beneath
     * them.
     */
    public void sendViewsToBack() {
        for (PuzzlePiece piece : pieces) {
            if (piece.isCanMove()) {
                piece.bringToFront();
            }
        }
    }

    public void scaleFigurine(ArrayList<PuzzlePiece> currentGroup, boolean sendToBack) {

        // Every piece in the group pulses about the same point, the centre of the group's combined
        // bounds.
        PointF point = findFigureCenter(currentGroup);

        // Only the first piece's animation checks completion, so a finished puzzle is reported
        // once, not once for every piece of the group (their ends are posted in the same frame).
        for(PuzzlePiece puzzlePiece: currentGroup) {
            final boolean checksDone = puzzlePiece == currentGroup.get(0);
            pieceScaleAnimation(puzzlePiece.getImageView(), point.x, point.y, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (checksDone && isPuzzleDone()) puzzleCallback.onPuzzleDone();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }

        // The movable pieces are raised after the animations have been attached.
        if (sendToBack) sendViewsToBack();
    }

    /**
     * Runs the same pulse over the whole board about its overall centre, with no completion check.
     */
    public void scalePuzzle() {

        PointF point = findFigureCenter(pieces);

        for(PuzzlePiece puzzlePiece: pieces) {
            pieceScaleAnimation(puzzlePiece.getImageView(), point.x, point.y, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }


    }

    /**
     * Takes the bounding box of the pieces' margins plus their view sizes, seeded from the first
     * element, so the list must not be empty. Pieces at left 0 and 200, each 100 wide, span 0 to
     * 300, giving an x of 150. Integer division truncates odd spans.
     */
    public PointF findFigureCenter(ArrayList<PuzzlePiece> imageViews) {
        int topX = imageViews.get(0).getlParam().leftMargin;
        int topY = imageViews.get(0).getlParam().topMargin;
        int bottomX = imageViews.get(0).getWidth() + topX;
        int bottomY = imageViews.get(0).getHeight() + topY;

        for (PuzzlePiece view: imageViews) {

            RelativeLayout.LayoutParams lParam = view.getlParam();
            int left = lParam.leftMargin;
            int top = lParam.topMargin;
            int right =  left + view.getWidth();
            int bottom = top + view.getHeight();

            topX = Math.min(topX, left);
            topY = Math.min(topY, top);
            bottomX = Math.max(bottomX, right);
            bottomY = Math.max(bottomY, bottom);
        }

        return new PointF(topX + (bottomX - topX)/ 2,topY + (bottomY - topY)/ 2);
    }

    public void pieceScaleAnimation(View view, float pivotX, float pivotY, Animation.AnimationListener listener) {

        PointF relativePivot = findRelativeOffset(view,pivotX,pivotY);

        // Grows to 110% over 300 ms, then one reversed repeat shrinks it back, so each pulse lasts
        // 600 ms and ends at the original size.
        ScaleAnimation anim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, relativePivot.x,Animation.RELATIVE_TO_SELF, relativePivot.y);
        anim.setDuration(300);
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setAnimationListener(listener);
        view.setAnimation(anim);

    }

    /**
     * RELATIVE_TO_SELF expects the pivot as a fraction of the view's own size, so the absolute
     * point is shifted by the view's position and divided by its size. A view at x 100 that is 200
     * wide, with a pivot at 200, gives 0.5.
     */
    private PointF findRelativeOffset(View view, float pivotX, float pivotY) {
        PointF pointF = new PointF(pivotX,pivotY);
        int width = view.getWidth();
        int height = view.getHeight();
        float X = view.getX();
        float Y = view.getY();

        pointF.x = (pointF.x - X) / width;
        pointF.y = (pointF.y - Y) / height;
        return pointF;
    }

    /**
     * The puzzle counts as done when no piece can still move; an empty list also counts as done.
     */
    public boolean isPuzzleDone() {
        for (PuzzlePiece piece: pieces) {
            if (piece.isCanMove()) return false;
        }
        return true;
    }

    public Bitmap getMainBitmap() {
        return mainBitmap;
    }

    public ArrayList<PuzzlePiece> getPieces() {
        return pieces;
    }

    /**
     * Returns the integer square root when num is a perfect square and 0 otherwise. For 9, i = 3
     * matches. Because the loop stops below num, an input of 1 gives 0.
     */
    public int numberDivider(int num) {
        int answer = 0;

        for (int i = 1; i < num; i++) {
            if  (num % i == 0  && i * i == num) {
                answer = i;
            }

        }
        return answer;
    }

    /**
     * Zero-based list positions of the pieces that stay movable when preSetLevel runs.
     */
    int[] freePiecesOnPreset = {0,3,5,8};

    /**
     * Locks every piece except the listed positions and records its home coordinates as its last
     * margins, which is the position a saved board will restore it to.
     */
    public void preSetLevel() {
        boolean isFree;
        for (int i = 0; i < pieces.size(); i++) {
            isFree = false;
            for (int freeIndex : freePiecesOnPreset) {
                if (i == freeIndex ) isFree = true;
            }
            if (!isFree) {
                PuzzlePiece piece = pieces.get(i);
                piece.canMove = false;

                RelativeLayout.LayoutParams layoutParam = piece.getlParam();

                piece.lastLeftMargin = piece.xCoord;
                piece.lastTopMargin = piece.yCoord;

                piece.setLayoutParams(layoutParam);
            }
        }
    }

    /**
     * Implemented by the host. getPuzzlePieces must return a non-null list, because its size is
     * read directly. The new board is handed to setPuzzlePieces only after a fresh game is built,
     * and after any first-launch locking has been applied.
     */
    public interface  IGameContinueCallback {
        ArrayList<PuzzlePiece> getPuzzlePieces();
        void setPuzzlePieces(ArrayList<PuzzlePiece> puzzlePieces);
        void onGameContinue();
        void onPuzzleDone();
        void updatePuzzlePiece(PuzzlePiece puzzlePiece);
        void updatePuzzlePieces(ArrayList<PuzzlePiece> puzzlePieces);
    }

}
