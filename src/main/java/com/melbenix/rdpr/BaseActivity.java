package com.melbenix.rdpr;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the splash screen. It adds nothing of its own; the screen keeps the action bar
 * and options menu of AppCompatActivity like every other screen.
 */
public class BaseActivity extends AppCompatActivity {
}
