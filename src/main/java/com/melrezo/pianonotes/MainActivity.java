/*
 * Launcher screen that shows activity_main and starts either Saved or Shop with an explicit
 * Intent. Both handlers take the clicked View and ignore it.
 */
package com.melrezo.pianonotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: opens the saved recordings and the shop.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void openSaved(View view) {
        startActivity(new Intent(this, Saved.class));
    }

    public void openShop(View view) {
        startActivity(new Intent(this, Shop.class));
    }
}
