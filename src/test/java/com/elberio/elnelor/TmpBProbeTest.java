package com.elberio.elnelor;

import static com.elberio.elnelor.HomeScreenTest.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import app.elnelor.ProductListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TmpBProbeTest {
    @Test
    public void probe() {
        ProductListFragment page = firstPage(openHome("probe"));
        View row = firstRow(page);
        row.findViewById(R.id.lipen_collepse).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("PROBE preview dialog=" + d + " showing=" + d.isShowing());
        d.findViewById(R.id.imageViewPreview).performClick();
        System.out.println("PROBE after click showing=" + d.isShowing());
        row.findViewById(R.id.lipen_expand).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        System.out.println("PROBE toast=" + ShadowToast.getTextOfLatestToast());
        page.productList.get(0);
        ((app.elnelor.ProductInfo) page.productList.get(0)).imageName = "";
        firstRow(page).findViewById(R.id.lipen_collepse).performClick();
        System.out.println("PROBE toast2=" + ShadowToast.getTextOfLatestToast());
    }
}
