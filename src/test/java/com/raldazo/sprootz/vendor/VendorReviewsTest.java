/*
 * Covers reviews of workers keyed by Aadhaar number. One test adds a review and a resolve request,
 * then walks the home's review panel through remarks, take action and delete, checking tile counts
 * and stored rows. Two others fill the side menu's feedback form and check what is stored and what
 * search finds. Each test makes a fresh number from the clock, and helpers open either a panel
 * review or the feedback form from a new vendor's login.
 */
package com.raldazo.sprootz.vendor;

import static com.raldazo.sprootz.testing.Screens.choose;
import static com.raldazo.sprootz.testing.Screens.row;
import static com.raldazo.sprootz.testing.Screens.started;
import static com.raldazo.sprootz.testing.Screens.text;
import static com.raldazo.sprootz.vendor.VendorSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Vendor.VendorHomeActivity;
import com.raldazo.sprootz.activity.Vendor.VendorPostFeedbackActivity;
import com.raldazo.sprootz.activity.Vendor.VendorReviewDescriptionActivity;
import com.raldazo.sprootz.activity.Vendor.VendorReviewListActivity;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.testing.AppStart;
import com.raldazo.sprootz.testing.Backend;
import com.raldazo.sprootz.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Json;

/** Reviews about workers: the vendor's review panel and acting on one, posting and searching feedback. */
@RunWith(RobolectricTestRunner.class)
public class VendorReviewsTest {

    /**
     * Builds the number from the clock so calls differ in practice: a nanoTime of 5 gives
     * 100000000005.
     */
    private static String aadhaar() {
        return String.valueOf(100000000000L + System.nanoTime() % 900000000000L);
    }

    /**
     * Splits the digits 4, 4 and the rest as typed into the form, so 123456789012 becomes
     * 1234-5678-9012. Needs at least 8 characters.
     */
    private static String dashed(String aadhaar) {
        return aadhaar.substring(0, 4) + "-" + aadhaar.substring(4, 8) + "-" + aadhaar.substring(8);
    }

    /** On the review panel: taps the tile (0 all, 1 open requests), then the first review of its list. */
    private static VendorReviewDescriptionActivity open(VendorHomeActivity home, int tile) {
        // Waits for the review list's first row, then keeps its adapter so the tile tap's reload
        // shows up as a new adapter object.
        View panel = VendorSteps.shown(home);
        RecyclerView reviews = panel.findViewById(R.id.recycleview_reviewsadded);
        row(reviews, 0);
        Object before = reviews.getAdapter();
        Ui.tap(row(panel.findViewById(R.id.recycleview_reviews), tile).findViewById(R.id.llContainer));
        Ui.await("the tile's reviews", () -> reviews.getAdapter() != before);
        // Opens the first review of the reloaded list; the description activity is what that tap
        // started.
        Ui.tap(row(reviews, 0).findViewById(R.id.cardJob));
        return AppStart.follow(home);
    }

    /** From a new vendor's login: the side menu's feedback form. */
    private static VendorPostFeedbackActivity feedbackForm() throws Exception {
        VendorHomeActivity home = signIn(VendorSteps.newVendor(), false);
        Ui.tap(home.findViewById(R.id.imgDrawer));
        Ui.tap(AppStart.follow(home).findViewById(R.id.llReview));
        return AppStart.follow(home);
    }

    /**
     * Adds a review through the API for a fresh number and inserts a resolve request for it. It
     * then acts on the review twice from the panel and finally deletes it.
     */
    @Test
    public void aReviewAskedToBeResolvedIsActedOnAndDeletedEachTimeBackOnTheRefreshedPanel() throws Exception {
        String email = VendorSteps.newVendor();
        String aadhaar = aadhaar();
        ProfileModel added = VendorSteps.api().getAddFeedback("Suresh Pal", aadhaar, "Left the site without notice", "1", "31",
                "Mumbai", VendorSteps.vendorId(email), "").execute().body();
        assertEquals("true", added.status);
        JsonObject asked = new JsonObject();
        asked.addProperty("aadhaar_no", aadhaar);
        // The resolve request matches the review by aadhaar_no alone, which puts the review under
        // tile 1, the open requests.
        Backend.store().insert("resolve_requests", asked);
        VendorHomeActivity home = signIn(email, false);
        // Tile 5 opens the review panel, whose llReviews section must be visible.
        assertEquals(View.VISIBLE, VendorSteps.tile(home, 5).findViewById(R.id.llReviews).getVisibility());
        VendorReviewDescriptionActivity review = open(home, 1);
        assertEquals("Left the site without notice", ((TextView) review.findViewById(R.id.tvReview)).getText().toString());
        Ui.type(review.findViewById(R.id.etRemarks), "Spoke to him; he will return");
        Ui.type(review.findViewById(R.id.etVenue), "Andheri office");
        // Saving remarks returns home, and the venue typed is stored on the review row as
        // meeting_venue.
        Ui.tap(review.findViewById(R.id.btnRemarks));
        home = started(VendorHomeActivity.class);
        assertEquals("Andheri office", Json.s(Backend.store().first("reviews", "aadhaar_no", aadhaar), "meeting_venue"));

        review = open(home, 1);
        // Take action returns home, and the third tile then counts 1.
        Ui.tap(review.findViewById(R.id.btnTakeAction));
        home = started(VendorHomeActivity.class);
        RecyclerView tiles = VendorSteps.shown(home).findViewById(R.id.recycleview_reviews);
        assertEquals("1", text(row(tiles, 2), R.id.tvCount));
        review = open(home, 0);
        // Opened from tile 0, the review that was acted on no longer offers Take action.
        assertEquals(View.GONE, review.findViewById(R.id.btnTakeAction).getVisibility());
        Ui.tap(review.findViewById(R.id.btnDelete));
        tiles = VendorSteps.shown(started(VendorHomeActivity.class)).findViewById(R.id.recycleview_reviews);
        // After the delete, the all-reviews tile counts 0 and the row is gone from the store.
        assertEquals("0", text(row(tiles, 0), R.id.tvCount));
        assertNull(Backend.store().first("reviews", "aadhaar_no", aadhaar));
    }

    /**
     * Adds feedback with a dashed number and checks the stored row by the plain digits. A search
     * with six digits must be rejected, and one with the full dashed number must list the review.
     */
    @Test
    public void feedbackIsAddedAndFoundByItsAadhaarNumber() throws Exception {
        VendorPostFeedbackActivity feedback = feedbackForm();
        String aadhaar = aadhaar();
        Ui.type(feedback.findViewById(R.id.etAge), "28");
        Ui.type(feedback.findViewById(R.id.etAadhar), dashed(aadhaar));
        choose(feedback.findViewById(R.id.spCategory), 1);
        Ui.type(feedback.findViewById(R.id.etReview), "Careful and on time");
        Ui.tap(feedback.findViewById(R.id.btnAddFeedback));
        started(VendorHomeActivity.class);
        // employee_name holds the vendor's contact name, Asha Rao, which the form was never given.
        assertEquals("Asha Rao", Json.s(Backend.store().first("reviews", "aadhaar_no", aadhaar), "employee_name"));

        Ui.tap(feedback.findViewById(R.id.tvSearch));
        // Six digits are too short, so the search field shows the validation error.
        Ui.type(feedback.findViewById(R.id.etSearchAadhar), aadhaar.substring(0, 6));
        Ui.tap(feedback.findViewById(R.id.btnSearchFeedback));
        assertEquals("Please enter valid aadhar number", ((EditText) feedback.findViewById(R.id.etSearchAadhar)).getError().toString());
        Ui.type(feedback.findViewById(R.id.etSearchAadhar), dashed(aadhaar));
        Ui.tap(feedback.findViewById(R.id.btnSearchFeedback));
        // A valid search opens the review list, whose first row shows the review text in tvName.
        VendorReviewListActivity list = started(VendorReviewListActivity.class);
        assertEquals("Careful and on time", ((TextView) row(list.findViewById(R.id.recycleview_reviews), 0).findViewById(R.id.tvName)).getText().toString());
    }

    /**
     * Choosing Others by label makes the typed category, Safety, be stored as specify_category.
     */
    @Test
    public void feedbackInTheOthersCategorySendsTheCategoryTyped() throws Exception {
        VendorPostFeedbackActivity feedback = feedbackForm();
        String aadhaar = aadhaar();
        Ui.type(feedback.findViewById(R.id.etAge), "28");
        Ui.type(feedback.findViewById(R.id.etAadhar), dashed(aadhaar));
        choose(feedback.findViewById(R.id.spCategory), "Others");
        Ui.type(feedback.findViewById(R.id.etOtherCategory), "Safety");
        Ui.type(feedback.findViewById(R.id.etReview), "Careful and on time");
        Ui.tap(feedback.findViewById(R.id.btnAddFeedback));
        started(VendorHomeActivity.class);
        assertEquals("Safety", Json.s(Backend.store().first("reviews", "aadhaar_no", aadhaar), "specify_category"));
    }
}
