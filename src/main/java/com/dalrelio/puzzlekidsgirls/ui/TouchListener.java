package com.dalrelio.puzzlekidsgirls.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.utils.sound.Sound;
import com.dalrelio.puzzlekidsgirls.utils.sound.SoundType;

import java.util.ArrayList;

/**
 * Drags the touched piece together with every piece sharing its group id. On release it snaps the
 * group to its target position or joins it to a neighbour from another group, then stores the
 * moved pieces.
 */
public class TouchListener implements View.OnTouchListener {

    private static final String TAG = "TouchListener";
    private PuzzleView mainView;
    private ArrayList<PuzzlePiece> piecesToMove = new ArrayList<>();
    private PuzzlePiece piece;
    private float xLast, yLast;
    private float widthScreen, heightScreen;
    private IPuzzleGetter puzzleGetter;


    public TouchListener(PuzzleView mainView, float actual_width, float actual_height,IPuzzleGetter puzzleGetter) {
        this.mainView = mainView;
        this.widthScreen = actual_width;
        this.heightScreen = actual_height;
        this.puzzleGetter = puzzleGetter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        int pointerCount = motionEvent.getPointerCount();
        boolean singleTouch = (pointerCount == 1);

        float x = motionEvent.getRawX();
        float y = motionEvent.getRawY();

        // The view tag must be the id that puzzleGetter resolves. The piece is looked up again on
        // every event.
        piece = puzzleGetter.getPuzzlePiece((String)view.getTag());
        // Placed pieces have canMove false. Their touches are consumed but never move anything.
        if(!piece.isCanMove())
            return true;

        switch (motionEvent.getAction()& MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:

                // Rebuilt on every down, so groups merged since the last drag are included.
                piecesToMove.clear();
                buildConnList(this.piece, piecesToMove);

                xLast = x;
                yLast = y;

                for (PuzzlePiece p : piecesToMove) {
                    p.bringToFront();
                }
                break;

            case MotionEvent.ACTION_MOVE:


                if (singleTouch) {
                    for (PuzzlePiece p : piecesToMove) {

                        // get layout from view
                        RelativeLayout.LayoutParams layoutParams = p.getlParam();

                        // The bounds use raw screen coordinates and pieceWidth on both axes. The
                        // test does not depend on p, so out of bounds returns on the first piece
                        // without updating xLast/yLast. The next in-bounds move then applies the
                        // whole accumulated offset.
                        if(x>piece.pieceWidth/3 && x<widthScreen-piece.pieceWidth/3
                                && y>piece.pieceWidth/3 && y<heightScreen-piece.pieceWidth/3) {
                            // The fraction that truncating to int drops stays pending, because
                            // xLast/yLast advance by the applied whole pixels only.
                            int dx = (int) (x - xLast);
                            int dy = (int) (y - yLast);
                            layoutParams.leftMargin += dx;
                            layoutParams.topMargin += dy;

                            p.setLayoutParams(layoutParams);
                        }
                        else
                            return true;
                    }
                    xLast += (int) (x - xLast);
                    yLast += (int) (y - yLast);
                }

                break;
            case MotionEvent.ACTION_UP:

                if (singleTouch) {
                    // get layout from view
                    RelativeLayout.LayoutParams lPiece = piece.getlParam();

                    // distance to have stick pieces
                    int xDiffPixelosPrvi = StrictMath.abs(piece.getxCoord() - lPiece.leftMargin);
                    int yDiffPixelosPrvi = StrictMath.abs(piece.getyCoord() - lPiece.topMargin);
                    boolean onGoodPos = false;
                    double tolerance = piece.getTolerance();

                    if (xDiffPixelosPrvi <= tolerance && yDiffPixelosPrvi <= tolerance) {

                        Log.i(TAG, "STICK");

                        onGoodPos = true;

                        for (PuzzlePiece p : piecesToMove) {

                            // get layout from view
                            RelativeLayout.LayoutParams params = p.getlParam();

                            params.leftMargin = p.getxCoord();
                            params.topMargin = p.getyCoord();
                            p.setCanMove(false);

                            setLParam(p);
                        }

                        Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CHPOK);

                        mainView.scaleFigurine(piecesToMove, true);
                    } else {


                        Log.i(TAG, "look on neigh");
                        for (PuzzlePiece pp : piecesToMove) {
                            for (int ikl : mainView.getNeighbours(pp)) {

                                // Neighbour numbers are 1-based indices into getPieces().
                                PuzzlePiece np = mainView.getPieces().get(ikl - 1);
                                // Pieces of the same group or already placed are skipped as
                                // neighbours.
                                if (np.getGroupId() == pp.getGroupId() || !np.isCanMove()) {
                                    Log.i(TAG, "group not good " + pp.getGroupId() + " != " + np.getGroupId());
                                    continue;
                                }
                                Log.i(TAG, "check distance (" + pp.getKeyId() + ") with " + np.getKeyId());

                                // The first neighbour in reach wins: once it sticks, no other
                                // piece of the dragged group is checked, so the group is aligned to
                                // one neighbour only.
                                if (checkDistance(pp, np, pp.getTolerance())) {

                                    // Aligns the whole dragged group to np from target-coordinate
                                    // differences, so the pieces keep their layout from the
                                    // finished image.
                                    for (PuzzlePiece p : piecesToMove) {
                                        setPosRelative(p, np);
                                    }

                                    stick(pp, np);
                                    onGoodPos = true;

                                    Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CHPOK);
                                    break;
                                }
                            }
                            if (onGoodPos) break;
                        }
                    }

                    // Nothing snapped, so the current margins become each piece's last position.
                    if (!onGoodPos) {
                        for(PuzzlePiece p : piecesToMove) {
                            setLParam(p);
                        }
                    }
                    // Pieces of np's group that were merged in are stored one by one inside stick.
                    // A copy: the save runs in the background, and the next touch refills piecesToMove.
                    puzzleGetter.updatePuzzlePieces(new ArrayList<>(piecesToMove));
                }
                break;
        }
        return true;
    }

    /**
     * Records the margins as the last position before applying them.
     */
    private void setLParam(PuzzlePiece piece) {
        // get layout from view
        RelativeLayout.LayoutParams params = piece.getlParam();

        piece.lastLeftMargin = params.leftMargin;
        piece.lastTopMargin = params.topMargin;
        piece.setLayoutParams(params);
    }

    /**
     * provjerava je li 'Pp' dovoljno blizu 'Np' da se spoje
     *
     * @param Pp           prva plocica
     * @param Np           druga plocica
     * @param imageSize    velicina tolerancije
     * @return true ako su rubovi plocica unutar tolerancije
     */
    private boolean checkDistance(PuzzlePiece Pp, PuzzlePiece Np, double imageSize) {
        // get layout from view
        RelativeLayout.LayoutParams prviLParam = Pp.getlParam();
        RelativeLayout.LayoutParams drugiLParam = Np.getlParam();

        // The keyId difference chooses which edges to compare. Above 1, pp's top is compared with
        // np's bottom. Exactly -1, pp's right with np's left. 0 or 1, pp's left with np's right.
        // Below -1, pp's bottom with np's top. Example: left margins 100 and 0, offsetX 10, np
        // originSizeX 95 gives 110 vs 105, so distance 5 when tops are equal.
        int odnosSusjeda = Pp.getKeyId() - Np.getKeyId();
        int prviLeft = prviLParam.leftMargin;
        int prviTop = prviLParam.topMargin;
        int drugiLeft = drugiLParam.leftMargin;
        int drugiTop = drugiLParam.topMargin;

        if (odnosSusjeda > 1) {
            prviTop += Pp.offsetY;
            drugiTop += Np.offsetY;
            drugiTop += Np.originSizeY;
        } else if (odnosSusjeda >= -1) {
            if (odnosSusjeda == -1) {
                prviLeft += Pp.offsetX;
                prviLeft += Pp.originSizeX;
                drugiLeft += Np.offsetX;
            } else {
                prviLeft += Pp.offsetX;
                drugiLeft += Np.offsetX;
                drugiLeft += Np.originSizeX;
            }
        } else {
            prviTop += Pp.offsetY;
            prviTop += Pp.originSizeY;
            drugiTop += Np.offsetY;
        }

        if (Math.sqrt(Math.pow((prviLeft - drugiLeft), 2) + Math.pow((prviTop - drugiTop), 2)) <= imageSize) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * dodaje u listu sve plocice iz iste grupe kao 'np'
     *
     * @param np    plocica cija se grupa trazi
     * @param lista lista u koju se dodaju povezane plocice
     */
    private void buildConnList( PuzzlePiece np, ArrayList<PuzzlePiece> lista) {
        // Appends without clearing and includes np itself.
        int groupId = (int) np.getGroupId();
        for (PuzzlePiece p : mainView.getPieces() ) {
            if (p.getGroupId() == groupId) {
                lista.add(p);
            }
        }
    }

    /**
     * skupi sve plocice povezane s danima u jednu listu i postavi im grupu prve plocice
     *
     * @param PlockePa plocice s kojima pocinje spajanje
     */
    private void stick(PuzzlePiece... PlockePa) {
        if(PlockePa.length <1)
            return;

        ArrayList<PuzzlePiece> lista = new ArrayList<>();
        for( PuzzlePiece plocica : PlockePa) {
            buildConnList(plocica, lista);
        }

        // The first argument's group id wins for every collected piece.
        int newGroupId = (int)PlockePa[0].getGroupId();

        for (PuzzlePiece p : lista) {

            // set new group id
            p.setGroupId(newGroupId);
            puzzleGetter.updatePuzzlePiece(p);
            p.bringToFront();
        }

        mainView.scaleFigurine(lista, false);

    }


    /**
     * postavi prvu plocicu relativno prema drugoj, prema razlici njihovih ciljnih koordinata
     *
     * @param prvi     prva plocica
     * @param drugiOd druga plocica
     */
    private void setPosRelative(PuzzlePiece prvi, PuzzlePiece drugiOd) {
        // get layout from view
        RelativeLayout.LayoutParams prviLParam = prvi.getlParam();
        RelativeLayout.LayoutParams drugiLParam = drugiOd.getlParam();

        // Example: np target x 200 at margin 250, prvi target x 100 gives prvi margin 150, keeping
        // their 100 px target spacing.
        prviLParam.leftMargin = drugiLParam.leftMargin - (drugiOd.getxCoord() - prvi.getxCoord());
        prviLParam.topMargin = drugiLParam.topMargin - (drugiOd.getyCoord() - prvi.getyCoord());

        setLParam(prvi);
        setLParam(drugiOd);
    }

    public interface IPuzzleGetter {
        PuzzlePiece getPuzzlePiece(String id);
        void updatePuzzlePiece(PuzzlePiece puzzlePiece);
        void updatePuzzlePieces(ArrayList<PuzzlePiece> puzzlePieces);
    }
}
