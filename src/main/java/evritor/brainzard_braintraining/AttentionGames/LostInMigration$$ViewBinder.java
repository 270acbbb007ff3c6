/*
 * Connects the fields of a LostInMigration activity to the views of its layout, and later drops
 * those references. bind looks up each id in source through the ButterKnife Finder, casts the view
 * to the field's declared type and stores it on target; unbind sets the same 56 fields back to
 * null. bind has to run after the layout exists, which is why LostInMigration calls
 * ButterKnife.bind(this) right after setContentView and before any code reads these fields. The
 * field names, ids and types here must stay in step with both the layout and the activity.
 */
package evritor.brainzard_braintraining.AttentionGames;

import evritor.brainzard_braintraining.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * T is LostInMigration or a subclass, and the writes below reach its package-visible fields
 * directly, so those fields must not become private.
 */
public class LostInMigration$$ViewBinder<T extends evritor.brainzard_braintraining.AttentionGames.LostInMigration>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Walks the fields in declaration order, two calls per field. If an id is missing from source,
     * or the view is not of the field's type, findRequiredView or castView fails with an error
     * quoting the description string. A layout change that drops or retypes one of these ids
     * therefore breaks the screen at bind time instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each result is handed to castView on the next line
        // before the next lookup overwrites it.
        View view;
        // The third argument only names the field in a failure message, so it should match the
        // field being assigned. backArrowImage later gets the click listener that returns to the
        // game list.
        view = finder.findRequiredView(source, R.id.backArrowImage, "field 'backArrowImage'");
        target.backArrowImage = finder.castView(view, R.id.backArrowImage, "field 'backArrowImage'");

        // levelStats is where updateLivesText writes the remaining lives.
        view = finder.findRequiredView(source, R.id.levelStats, "field 'levelStats'");
        target.levelStats = finder.castView(view, R.id.levelStats, "field 'levelStats'");

        // topScoreImage and topScoreText share one click listener in onCreate that opens the
        // leaderboard.
        view = finder.findRequiredView(source, R.id.topScoreImage, "field 'topScoreImage'");
        target.topScoreImage = finder.castView(view, R.id.topScoreImage, "field 'topScoreImage'");

        view = finder.findRequiredView(source, R.id.topScoreText, "field 'topScoreText'");
        target.topScoreText = finder.castView(view, R.id.topScoreText, "field 'topScoreText'");

        // infoLevelText shows the swipe instruction and, once play starts, the current score.
        view = finder.findRequiredView(source, R.id.infoLevelText, "field 'infoLevelText'");
        target.infoLevelText = finder.castView(view, R.id.infoLevelText, "field 'infoLevelText'");

        // birdsLinearLayout receives every touch of the game and passes it to the gesture
        // detector; the cast requires the view with this id to be a LinearLayout.
        view = finder.findRequiredView(source, R.id.birdsLinearLayout, "field 'birdsLinearLayout'");
        target.birdsLinearLayout = finder.castView(view, R.id.birdsLinearLayout, "field 'birdsLinearLayout'");

        // timeLeftText shows the countdown in whole seconds.
        view = finder.findRequiredView(source, R.id.timeLeftText, "field 'timeLeftText'");
        target.timeLeftText = finder.castView(view, R.id.timeLeftText, "field 'timeLeftText'");

        // The 49 bird cells are named by two digits from 0 to 6. Cells 00 to 06 all belong to
        // squareImages; 02, 03 and 04 are also in circleImages, and 03 is in every figure array.
        view = finder.findRequiredView(source, R.id.birdImageView00, "field 'birdImageView00'");
        target.birdImageView00 = finder.castView(view, R.id.birdImageView00, "field 'birdImageView00'");

        view = finder.findRequiredView(source, R.id.birdImageView01, "field 'birdImageView01'");
        target.birdImageView01 = finder.castView(view, R.id.birdImageView01, "field 'birdImageView01'");

        view = finder.findRequiredView(source, R.id.birdImageView02, "field 'birdImageView02'");
        target.birdImageView02 = finder.castView(view, R.id.birdImageView02, "field 'birdImageView02'");

        view = finder.findRequiredView(source, R.id.birdImageView03, "field 'birdImageView03'");
        target.birdImageView03 = finder.castView(view, R.id.birdImageView03, "field 'birdImageView03'");

        view = finder.findRequiredView(source, R.id.birdImageView04, "field 'birdImageView04'");
        target.birdImageView04 = finder.castView(view, R.id.birdImageView04, "field 'birdImageView04'");

        view = finder.findRequiredView(source, R.id.birdImageView05, "field 'birdImageView05'");
        target.birdImageView05 = finder.castView(view, R.id.birdImageView05, "field 'birdImageView05'");

        view = finder.findRequiredView(source, R.id.birdImageView06, "field 'birdImageView06'");
        target.birdImageView06 = finder.castView(view, R.id.birdImageView06, "field 'birdImageView06'");

        // Cells 10 to 16: 10 and 16 are in squareImages, 11 and 15 in circleImages, and 12 and 14
        // in both diamondImages and ovalImages; 13 is in no figure and is only ever hidden.
        view = finder.findRequiredView(source, R.id.birdImageView10, "field 'birdImageView10'");
        target.birdImageView10 = finder.castView(view, R.id.birdImageView10, "field 'birdImageView10'");

        view = finder.findRequiredView(source, R.id.birdImageView11, "field 'birdImageView11'");
        target.birdImageView11 = finder.castView(view, R.id.birdImageView11, "field 'birdImageView11'");

        view = finder.findRequiredView(source, R.id.birdImageView12, "field 'birdImageView12'");
        target.birdImageView12 = finder.castView(view, R.id.birdImageView12, "field 'birdImageView12'");

        view = finder.findRequiredView(source, R.id.birdImageView13, "field 'birdImageView13'");
        target.birdImageView13 = finder.castView(view, R.id.birdImageView13, "field 'birdImageView13'");

        view = finder.findRequiredView(source, R.id.birdImageView14, "field 'birdImageView14'");
        target.birdImageView14 = finder.castView(view, R.id.birdImageView14, "field 'birdImageView14'");

        view = finder.findRequiredView(source, R.id.birdImageView15, "field 'birdImageView15'");
        target.birdImageView15 = finder.castView(view, R.id.birdImageView15, "field 'birdImageView15'");

        view = finder.findRequiredView(source, R.id.birdImageView16, "field 'birdImageView16'");
        target.birdImageView16 = finder.castView(view, R.id.birdImageView16, "field 'birdImageView16'");

        // Cells 20 to 26: 20 and 26 are in squareImages and circleImages, and 21 and 25 in
        // diamondImages and ovalImages; 22, 23 and 24 belong to no figure.
        view = finder.findRequiredView(source, R.id.birdImageView20, "field 'birdImageView20'");
        target.birdImageView20 = finder.castView(view, R.id.birdImageView20, "field 'birdImageView20'");

        view = finder.findRequiredView(source, R.id.birdImageView21, "field 'birdImageView21'");
        target.birdImageView21 = finder.castView(view, R.id.birdImageView21, "field 'birdImageView21'");

        view = finder.findRequiredView(source, R.id.birdImageView22, "field 'birdImageView22'");
        target.birdImageView22 = finder.castView(view, R.id.birdImageView22, "field 'birdImageView22'");

        view = finder.findRequiredView(source, R.id.birdImageView23, "field 'birdImageView23'");
        target.birdImageView23 = finder.castView(view, R.id.birdImageView23, "field 'birdImageView23'");

        view = finder.findRequiredView(source, R.id.birdImageView24, "field 'birdImageView24'");
        target.birdImageView24 = finder.castView(view, R.id.birdImageView24, "field 'birdImageView24'");

        view = finder.findRequiredView(source, R.id.birdImageView25, "field 'birdImageView25'");
        target.birdImageView25 = finder.castView(view, R.id.birdImageView25, "field 'birdImageView25'");

        view = finder.findRequiredView(source, R.id.birdImageView26, "field 'birdImageView26'");
        target.birdImageView26 = finder.castView(view, R.id.birdImageView26, "field 'birdImageView26'");

        // Cells 30 to 36: 30 and 36 are in squareImages, circleImages and diamondImages, while
        // ovalImages uses 31 and 35 instead; 32 and 34 belong to no figure.
        view = finder.findRequiredView(source, R.id.birdImageView30, "field 'birdImageView30'");
        target.birdImageView30 = finder.castView(view, R.id.birdImageView30, "field 'birdImageView30'");

        view = finder.findRequiredView(source, R.id.birdImageView31, "field 'birdImageView31'");
        target.birdImageView31 = finder.castView(view, R.id.birdImageView31, "field 'birdImageView31'");

        view = finder.findRequiredView(source, R.id.birdImageView32, "field 'birdImageView32'");
        target.birdImageView32 = finder.castView(view, R.id.birdImageView32, "field 'birdImageView32'");

        // birdImageView33 becomes centerBird in onCreate. It is the one cell left out of
        // allImages, so hiding that array never hides the center bird.
        view = finder.findRequiredView(source, R.id.birdImageView33, "field 'birdImageView33'");
        target.birdImageView33 = finder.castView(view, R.id.birdImageView33, "field 'birdImageView33'");

        view = finder.findRequiredView(source, R.id.birdImageView34, "field 'birdImageView34'");
        target.birdImageView34 = finder.castView(view, R.id.birdImageView34, "field 'birdImageView34'");

        view = finder.findRequiredView(source, R.id.birdImageView35, "field 'birdImageView35'");
        target.birdImageView35 = finder.castView(view, R.id.birdImageView35, "field 'birdImageView35'");

        view = finder.findRequiredView(source, R.id.birdImageView36, "field 'birdImageView36'");
        target.birdImageView36 = finder.castView(view, R.id.birdImageView36, "field 'birdImageView36'");

        // Cells 40 to 46 mirror cells 20 to 26: 40 and 46 are in squareImages and circleImages,
        // and 41 and 45 in diamondImages and ovalImages.
        view = finder.findRequiredView(source, R.id.birdImageView40, "field 'birdImageView40'");
        target.birdImageView40 = finder.castView(view, R.id.birdImageView40, "field 'birdImageView40'");

        view = finder.findRequiredView(source, R.id.birdImageView41, "field 'birdImageView41'");
        target.birdImageView41 = finder.castView(view, R.id.birdImageView41, "field 'birdImageView41'");

        view = finder.findRequiredView(source, R.id.birdImageView42, "field 'birdImageView42'");
        target.birdImageView42 = finder.castView(view, R.id.birdImageView42, "field 'birdImageView42'");

        view = finder.findRequiredView(source, R.id.birdImageView43, "field 'birdImageView43'");
        target.birdImageView43 = finder.castView(view, R.id.birdImageView43, "field 'birdImageView43'");

        view = finder.findRequiredView(source, R.id.birdImageView44, "field 'birdImageView44'");
        target.birdImageView44 = finder.castView(view, R.id.birdImageView44, "field 'birdImageView44'");

        view = finder.findRequiredView(source, R.id.birdImageView45, "field 'birdImageView45'");
        target.birdImageView45 = finder.castView(view, R.id.birdImageView45, "field 'birdImageView45'");

        view = finder.findRequiredView(source, R.id.birdImageView46, "field 'birdImageView46'");
        target.birdImageView46 = finder.castView(view, R.id.birdImageView46, "field 'birdImageView46'");

        // Cells 50 to 56 mirror cells 10 to 16: 50 and 56 are in squareImages, 51 and 55 in
        // circleImages, and 52 and 54 in diamondImages and ovalImages.
        view = finder.findRequiredView(source, R.id.birdImageView50, "field 'birdImageView50'");
        target.birdImageView50 = finder.castView(view, R.id.birdImageView50, "field 'birdImageView50'");

        view = finder.findRequiredView(source, R.id.birdImageView51, "field 'birdImageView51'");
        target.birdImageView51 = finder.castView(view, R.id.birdImageView51, "field 'birdImageView51'");

        view = finder.findRequiredView(source, R.id.birdImageView52, "field 'birdImageView52'");
        target.birdImageView52 = finder.castView(view, R.id.birdImageView52, "field 'birdImageView52'");

        view = finder.findRequiredView(source, R.id.birdImageView53, "field 'birdImageView53'");
        target.birdImageView53 = finder.castView(view, R.id.birdImageView53, "field 'birdImageView53'");

        view = finder.findRequiredView(source, R.id.birdImageView54, "field 'birdImageView54'");
        target.birdImageView54 = finder.castView(view, R.id.birdImageView54, "field 'birdImageView54'");

        view = finder.findRequiredView(source, R.id.birdImageView55, "field 'birdImageView55'");
        target.birdImageView55 = finder.castView(view, R.id.birdImageView55, "field 'birdImageView55'");

        view = finder.findRequiredView(source, R.id.birdImageView56, "field 'birdImageView56'");
        target.birdImageView56 = finder.castView(view, R.id.birdImageView56, "field 'birdImageView56'");

        // Cells 60 to 66 all belong to squareImages; 62, 63 and 64 are also in circleImages, and
        // 63 is in every figure array.
        view = finder.findRequiredView(source, R.id.birdImageView60, "field 'birdImageView60'");
        target.birdImageView60 = finder.castView(view, R.id.birdImageView60, "field 'birdImageView60'");

        view = finder.findRequiredView(source, R.id.birdImageView61, "field 'birdImageView61'");
        target.birdImageView61 = finder.castView(view, R.id.birdImageView61, "field 'birdImageView61'");

        view = finder.findRequiredView(source, R.id.birdImageView62, "field 'birdImageView62'");
        target.birdImageView62 = finder.castView(view, R.id.birdImageView62, "field 'birdImageView62'");

        view = finder.findRequiredView(source, R.id.birdImageView63, "field 'birdImageView63'");
        target.birdImageView63 = finder.castView(view, R.id.birdImageView63, "field 'birdImageView63'");

        view = finder.findRequiredView(source, R.id.birdImageView64, "field 'birdImageView64'");
        target.birdImageView64 = finder.castView(view, R.id.birdImageView64, "field 'birdImageView64'");

        view = finder.findRequiredView(source, R.id.birdImageView65, "field 'birdImageView65'");
        target.birdImageView65 = finder.castView(view, R.id.birdImageView65, "field 'birdImageView65'");

        view = finder.findRequiredView(source, R.id.birdImageView66, "field 'birdImageView66'");
        target.birdImageView66 = finder.castView(view, R.id.birdImageView66, "field 'birdImageView66'");
    }

    /**
     * Clears every field that bind set, in the same order, so the target no longer refers to the
     * views. Code that reads the fields after unbind gets null, and a later bind fills them again.
     */
    @Override
    public void unbind(T target) {
        target.backArrowImage = null;
        target.levelStats = null;
        target.topScoreImage = null;
        target.topScoreText = null;
        target.infoLevelText = null;
        target.birdsLinearLayout = null;
        target.timeLeftText = null;
        target.birdImageView00 = null;
        target.birdImageView01 = null;
        target.birdImageView02 = null;
        target.birdImageView03 = null;
        target.birdImageView04 = null;
        target.birdImageView05 = null;
        target.birdImageView06 = null;
        target.birdImageView10 = null;
        target.birdImageView11 = null;
        target.birdImageView12 = null;
        target.birdImageView13 = null;
        target.birdImageView14 = null;
        target.birdImageView15 = null;
        target.birdImageView16 = null;
        target.birdImageView20 = null;
        target.birdImageView21 = null;
        target.birdImageView22 = null;
        target.birdImageView23 = null;
        target.birdImageView24 = null;
        target.birdImageView25 = null;
        target.birdImageView26 = null;
        target.birdImageView30 = null;
        target.birdImageView31 = null;
        target.birdImageView32 = null;
        target.birdImageView33 = null;
        target.birdImageView34 = null;
        target.birdImageView35 = null;
        target.birdImageView36 = null;
        target.birdImageView40 = null;
        target.birdImageView41 = null;
        target.birdImageView42 = null;
        target.birdImageView43 = null;
        target.birdImageView44 = null;
        target.birdImageView45 = null;
        target.birdImageView46 = null;
        target.birdImageView50 = null;
        target.birdImageView51 = null;
        target.birdImageView52 = null;
        target.birdImageView53 = null;
        target.birdImageView54 = null;
        target.birdImageView55 = null;
        target.birdImageView56 = null;
        target.birdImageView60 = null;
        target.birdImageView61 = null;
        target.birdImageView62 = null;
        target.birdImageView63 = null;
        target.birdImageView64 = null;
        target.birdImageView65 = null;
        target.birdImageView66 = null;
    }
}
