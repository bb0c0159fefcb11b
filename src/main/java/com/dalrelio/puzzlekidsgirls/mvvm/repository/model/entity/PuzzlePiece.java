package com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One puzzle piece: a row of the puzzlePiecesKidsGirls table and, when built with a Context, the
 * ImageView that shows it on the board. Only the annotated fields are stored; the cut sizes, the
 * row and the view are rebuilt from the picture each time the board is made.
 */
@Entity(tableName = "puzzlePiecesKidsGirls")
public class PuzzlePiece {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int KeyId;

    /**
     * Id of the level the piece belongs to.
     */
    @ColumnInfo(name = "level")
    private int PieceLevel;

    @ColumnInfo(name = "width")
    public int pieceWidth;

    @ColumnInfo(name = "height")
    public int pieceHeight;

    /**
     * The solved position in layout coordinates.
     */
    @ColumnInfo(name = "x_coord")
    public int xCoord;

    @ColumnInfo(name = "y_coord")
    public int yCoord;

    /**
     * The margins where the piece was last left on the board.
     */
    @ColumnInfo(name = "last_left_margin")
    public int lastLeftMargin;

    @ColumnInfo(name = "last_top_margin")
    public int lastTopMargin;

    /**
     * A new piece is free; it is locked once it sits on its spot.
     */
    @ColumnInfo(name = "can_move")
    public boolean canMove = true;

    /**
     * Pieces that share a group id were joined and move together.
     */
    @ColumnInfo(name = "group_num")
    private long GroupId;

    /**
     * 1-based place of the piece in the grid, row by row.
     */
    @ColumnInfo(name = "local_id")
    public int localId;

    // The tab widths and the cell size of the cut, and the grid row; not stored.
    @Ignore
    public int offsetX;
    @Ignore
    public int offsetY;
    @Ignore
    public int originSizeX;
    @Ignore
    public int originSizeY;
    @Ignore
    public int row;

    @Ignore
    private Bitmap OriginalResource;

    @Ignore
    private ImageView imageView;

    /**
     * The form Room builds from a row; it has no view.
     */
    public PuzzlePiece() {
    }

    /**
     * A piece for the board, with its own ImageView laid out by RelativeLayout margins.
     */
    @Ignore
    public PuzzlePiece(Context context) {
        imageView = new ImageView(context);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The snap distance in pixels: a quarter of the smaller side of the piece's cell.
     */
    public double getTolerance() {
        return Math.min(originSizeX, originSizeY) / 4.0;
    }

    public int getKeyId() {
        return KeyId;
    }

    public void setKeyId(int keyId) {
        KeyId = keyId;
    }

    public int getPieceLevel() {
        return PieceLevel;
    }

    public void setPieceLevel(int pieceLevel) {
        PieceLevel = pieceLevel;
    }

    public int getPieceWidth() {
        return pieceWidth;
    }

    public void setPieceWidth(int pieceWidth) {
        this.pieceWidth = pieceWidth;
    }

    public int getPieceHeight() {
        return pieceHeight;
    }

    public void setPieceHeight(int pieceHeight) {
        this.pieceHeight = pieceHeight;
    }

    public int getxCoord() {
        return xCoord;
    }

    public void setxCoord(int xCoord) {
        this.xCoord = xCoord;
    }

    public int getyCoord() {
        return yCoord;
    }

    public void setyCoord(int yCoord) {
        this.yCoord = yCoord;
    }

    public int getLastLeftMargin() {
        return lastLeftMargin;
    }

    public void setLastLeftMargin(int lastLeftMargin) {
        this.lastLeftMargin = lastLeftMargin;
    }

    public int getLastTopMargin() {
        return lastTopMargin;
    }

    public void setLastTopMargin(int lastTopMargin) {
        this.lastTopMargin = lastTopMargin;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public long getGroupId() {
        return GroupId;
    }

    public void setGroupId(long groupId) {
        GroupId = groupId;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setOriginSizeX(int originSizeX) {
        this.originSizeX = originSizeX;
    }

    public void setOriginSizeY(int originSizeY) {
        this.originSizeY = originSizeY;
    }

    public void setOriginalResource(Bitmap originalResource) {
        OriginalResource = originalResource;
    }

    // What follows hands the piece's ImageView out or forwards to it, so only pieces built with
    // a Context have them.

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    /**
     * The tag goes on the ImageView, because TouchListener finds the piece by the tag of the view
     * it was touched on.
     */
    public void setTag(String tag) {
        imageView.setTag(tag);
    }

    public String getTag() {
        return (String) imageView.getTag();
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        imageView.setOnTouchListener(listener);
    }

    public void bringToFront() {
        imageView.bringToFront();
    }

    public int getWidth() {
        return imageView.getWidth();
    }

    public int getHeight() {
        return imageView.getHeight();
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return imageView.getLayoutParams();
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        imageView.setLayoutParams(params);
    }

    public RelativeLayout.LayoutParams getlParam() {
        return (RelativeLayout.LayoutParams) imageView.getLayoutParams();
    }
}
