/*
 * Shows a full-screen shop page whose handlers each open one fixed external product link in
 * whichever app handles web URLs. Every handler takes a View, the signature a layout's
 * android:onClick attribute requires. Each one only parses its URL and starts an ACTION_VIEW
 * intent, and the handlers share no state. onCreate sets the layout, reads the remove-ads
 * preference and hides the status bar and app bar.
 */
package com.melrezo.pianonotes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Shop extends AppCompatActivity {


    SharedPreferences sharedPreferences;
    /**
     * Loaded in onCreate from the remove-ads preference, with false as the default.
     */
    boolean adFree;
    LinearLayout adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);

        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
        adFree= sharedPreferences.getBoolean(getResources().getString(R.string.pref_remove_ads_key), false);

        // Passing the same constant as both value and mask sets only FLAG_FULLSCREEN and leaves
        // every other window flag unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Hides the app bar so that, together with the fullscreen flag, the page fills the
        // display.
        getSupportActionBar().hide();



    }



    /**
     * Opens the first product link. If no installed app can handle it, the
     * ActivityNotFoundException thrown by startActivity propagates out of this handler.
     */
    public void guitar1(View view) {
        Uri uri =  Uri.parse("https://www.amazon.in/JRK695-Lighting-Simulation-Portable-Keyboard/dp/B08GJVDFN4/ref=as_li_ss_tl?dchild=1&keywords=piano&qid=1601697746&smid=A14CZOWI0VEHLG&sr=8-23-spons&psc=1&spLa=ZW5jcnlwdGVkUXVhbGlmaWVyPUEzUDhGVE03TURLSUdUJmVuY3J5cHRlZElkPUEwNTQwOTgzM0RFNjNBWTRSMUlCNyZlbmNyeXB0ZWRBZElkPUEwNzExMDg1MVk2Nzk3SkwwTktZUiZ3aWRnZXROYW1lPXNwX210ZiZhY3Rpb249Y2xpY2tSZWRpcmVjdCZkb05vdExvZ0NsaWNrPXRydWU=&linkCode=ll1&tag=YOUR_AFFILIATE_TAG&linkId=97f715a19e68df23d11aab227e2b5d2b&language=en_IN");

        // ACTION_VIEW with an https Uri lets the system pick a browser or another app registered
        // for that link.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }

    /**
     * Same steps as guitar1 with the second link; the URL is parsed again on every tap instead of
     * being cached.
     */
    public void guitar2(View view) {
        Uri uri =  Uri.parse("https://www.amazon.in/Kadence-Digital-DP-01-WD-Acoustic-weighted/dp/B08C56HV68/ref=as_li_ss_tl?dchild=1&keywords=piano&qid=1601699217&sr=8-1-spons&psc=1&spLa=ZW5jcnlwdGVkUXVhbGlmaWVyPUFFUzlHVEQ1NEVHRzImZW5jcnlwdGVkSWQ9QTAwNzU4MjUyMVo4M0gwQThCNUFCJmVuY3J5cHRlZEFkSWQ9QTAxODI5MjBIRUJPS0xSOTRDVlImd2lkZ2V0TmFtZT1zcF9hdGYmYWN0aW9uPWNsaWNrUmVkaXJlY3QmZG9Ob3RMb2dDbGljaz10cnVl&linkCode=ll1&tag=YOUR_AFFILIATE_TAG&linkId=44b90757bd178a8dcf0e32d30798db0c&language=en_IN");

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Third link of the first group, opened the same way.
     */
    public void guitar3(View view) {
        Uri uri =  Uri.parse("https://www.amazon.in/Yamaha-PSRF51-61-Keys-Portable-Keyboard/dp/B01JUDPYSA/ref=as_li_ss_tl?ascsub&cv_ct_cx=piano&cv_ct_id=amzn1.osa.ddd3c274-88e6-4e31-ab9e-a3e2b336f97d.A21TJRUUN4KGV.en_IN&cv_ct_pg=search&cv_ct_wn=osp-single-source-gl-ranking&dchild=1&keywords=piano&pd_rd_i=B01JUDPYSA&pd_rd_r=57458968-8aba-4dc5-a688-3d85df5ad8c1&pd_rd_w=RzzJF&pd_rd_wg=uD6PM&pf_rd_p=e0ec3157-32a0-4197-a7f6-49f9023b486e&pf_rd_r=TN0TE5SCVWVN2FHXSE3C&qid=1601697746&sr=1-3-5b72de9d-29e4-4d53-b588-61ea05f598f4&linkCode=ll1&tag=YOUR_AFFILIATE_TAG&linkId=be2865688f37837265e7062f2fd33c2d&language=en_IN");

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Handlers numbered from 101 form a second group and follow the same parse-and-view steps.
     */
    public void guitar101(View view) {
        Uri uri =  Uri.parse("https://www.amazon.in/Casio-SA-77-Mini-Keyboard-Black/dp/B00PCCP2W2/ref=as_li_ss_tl?dchild=1&keywords=piano&qid=1601697746&sr=8-35&linkCode=ll1&tag=YOUR_AFFILIATE_TAG&linkId=961750fa1258f414a52ae1b6f19158cd&language=en_IN");

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Second link of the 101 group.
     */
    public void guitar102(View view) {
        Uri uri =  Uri.parse("https://www.amazon.in/Casio-SA-46-Musical-Keyboard-Black/dp/B003KZBFIS/ref=as_li_ss_tl?ascsub&cv_ct_cx=piano&cv_ct_id=amzn1.osa.ddd3c274-88e6-4e31-ab9e-a3e2b336f97d.A21TJRUUN4KGV.en_IN&cv_ct_pg=search&cv_ct_wn=osp-single-source-gl-ranking&dchild=1&keywords=piano&pd_rd_i=B003KZBFIS&pd_rd_r=57458968-8aba-4dc5-a688-3d85df5ad8c1&pd_rd_w=RzzJF&pd_rd_wg=uD6PM&pf_rd_p=e0ec3157-32a0-4197-a7f6-49f9023b486e&pf_rd_r=TN0TE5SCVWVN2FHXSE3C&qid=1601697746&sr=1-1-5b72de9d-29e4-4d53-b588-61ea05f598f4&linkCode=ll1&tag=YOUR_AFFILIATE_TAG&linkId=648c3437829b5cce40e234f3a3c8f833&language=en_IN");

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Third link of the 101 group.
     */
    public void guitar103(View view) {
        Uri uri =  Uri.parse("https://www.amazon.in/Casio-CTK-2550-61-Key-Portable-Keyboard/dp/B06XWS1LLD/ref=as_li_ss_tl?ascsub&cv_ct_cx=piano&cv_ct_id=amzn1.osa.ddd3c274-88e6-4e31-ab9e-a3e2b336f97d.A21TJRUUN4KGV.en_IN&cv_ct_pg=search&cv_ct_wn=osp-single-source-gl-ranking&dchild=1&keywords=piano&pd_rd_i=B06XWS1LLD&pd_rd_r=57458968-8aba-4dc5-a688-3d85df5ad8c1&pd_rd_w=RzzJF&pd_rd_wg=uD6PM&pf_rd_p=e0ec3157-32a0-4197-a7f6-49f9023b486e&pf_rd_r=TN0TE5SCVWVN2FHXSE3C&qid=1601697746&sr=1-2-5b72de9d-29e4-4d53-b588-61ea05f598f4&linkCode=ll1&tag=YOUR_AFFILIATE_TAG&linkId=8e34f7077d827d899cb5516266e66313&language=en_IN");

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Fourth link of the 101 group, opened the same way.
     */
    public void guitar104(View view) {
        Uri uri =  Uri.parse("https://www.amazon.in/Kadence-Keyboard-Stand-Braced-Support/dp/B01L77Z7WK/ref=as_li_ss_tl?ie=UTF8&aaxitk=vk1L-x83eJXlWBRvjxkAHg&hsa_cr_id=1508968890202&ref_=sbx_be_s_sparkle_mcd_asin_1&linkCode=ll1&tag=YOUR_AFFILIATE_TAG&linkId=7c00896929944adf82a76b412ae0945b&language=en_IN");

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Fifth link of the 101 group.
     */
    public void guitar105(View view) {
        Uri uri =  Uri.parse("https://www.amazon.in/Juliet-Music-Beginners-Instruction-Removable/dp/B07PH3F4FT/ref=as_li_ss_tl?dchild=1&keywords=piano+stickers&qid=1601705252&sr=8-17&linkCode=ll1&tag=YOUR_AFFILIATE_TAG&linkId=5277df8a0ae6bfa5d54719ac2b10bd71&language=en_IN");

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Last link of the 101 group, with the same failure behaviour as guitar1 when no app can open
     * it.
     */
    public void guitar106(View view) {
        Uri uri =  Uri.parse("https://www.amazon.in/Kadence-Keyboard-Sustain-Pedal-KAD-KSP-PAD-01/dp/B08CXTPPH6/ref=as_li_ss_tl?dchild=1&keywords=piano+accessories&qid=1601697903&sr=8-14&linkCode=ll1&tag=YOUR_AFFILIATE_TAG&linkId=507278d9d503e3bfb6bb2485b331d113&language=en_IN");

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Only delegates to the default back handling, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
