package com.melbenix.rdpr.utills;

import java.util.ArrayList;
import java.util.List;

/* Builds the property report PDF. */
public class PDFCreationUtils {
    public static List<String> filePath = new ArrayList<>();
    public static int progressCount = 1;
}
