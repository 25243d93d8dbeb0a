/*
 * Scores a module grid against four QR mask penalty rules and decides which modules a given mask
 * pattern flips. a(matrix) adds horizontal and vertical run penalties, b counts 2x2 same-valued
 * blocks, c counts 1011101 sequences with four zeros on at least one side, and d penalises how far
 * the share of ones strays from half. Every rule reads the byte grid and its dimensions from the
 * matrix argument and returns its own score.
 */
package com.google.zxing.qrcode.b;

final class d {

    private static final int a = 3; // 连续5个及以上同颜色的块，权重是3
    private static final int b = 3;//2x2同颜色的块，3个点
    private static final int c = 40;//1011101 前或后带4个浅色块，40个点
    private static final int d = 10;//每偏离5%计10个点

    private d() {
    }

    /**
     * Sums the row pass and the column pass, so a run is scored once in each direction it appears
     * in.
     */
    static int a(b matrix) {
        return a(matrix, true) + a(matrix, false);
    }

    static int b(b matrix) {
        byte[][] array = matrix.c();
        int width = matrix.b();
        int height = matrix.a();
        int penalty = 0;
        // Both loops stop one short of the edge so the x+1 and y+1 neighbours stay in range;
        // overlapping blocks each count, e.g. a 3x3 area of one value yields four 2x2 blocks,
        // worth 12.
        for (int y = 0; y < height - 1; y++) {
            for (int x = 0; x < width - 1; x++) {
                byte value = array[y][x];
                if (value == array[y][x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1]) {//rule2
                    penalty++;
                }
            }
        }
        return b * penalty;
    }

    @SuppressWarnings("BooleanExpressionComplexity")
    static int c(b matrix) {
        byte[][] array = matrix.c();
        int width = matrix.b();
        int height = matrix.a();
        int penalty = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] arrayY = array[y];
                //1 0 1 1 1 0 1 横向，例：1011101 0000 or 0000 1011101
                if (x + 6 < width &&
                        arrayY[x] == 1 &&
                        arrayY[x + 1] == 0 &&
                        arrayY[x + 2] == 1 &&
                        arrayY[x + 3] == 1 &&
                        arrayY[x + 4] == 1 &&
                        arrayY[x + 5] == 0 &&
                        arrayY[x + 6] == 1 &&
                        (a(arrayY, x - 4, x) ||
                                a(arrayY, x + 7, x + 11))) {
                    // Each start position is tested horizontally and vertically; the x+6 and y+6
                    // guards keep the pattern in range, while the helpers skip indices outside the
                    // grid, so a pattern touching an edge counts as having zeros on that side.
                    penalty++;
                }
                //1 0 1 1 1 0 1 纵向，例：1011101 0000 or 0000 1011101
                if (y + 6 < height &&
                        array[y][x] == 1 &&
                        array[y + 1][x] == 0 &&
                        array[y + 2][x] == 1 &&
                        array[y + 3][x] == 1 &&
                        array[y + 4][x] == 1 &&
                        array[y + 5][x] == 0 &&
                        array[y + 6][x] == 1 &&
                        (a(array, x, y - 4, y) ||
                                a(array, x, y + 7, y + 11))) {
                    penalty++;
                }
            }
        }
        return c * penalty;
    }

    //都为0
    private static boolean a(byte[] arrayY, int from, int to) {
        // Positions outside the row are skipped rather than failing, so a range running off either
        // end treats them as zeros; an empty range returns true.
        for (int i = from; i < to; i++) {
            if (i >= 0 && i < arrayY.length && arrayY[i] == 1) {
                return false;
            }
        }
        return true;
    }

    //列都为0
    private static boolean a(byte[][] array, int column, int from, int to) {
        // Same out-of-range rule as the row helper, scanning one column across the rows from..to.
        for (int y = from; y < to; y++) {
            if (y >= 0 && y < array.length && array[y][column] == 1) {
                return false;
            }
        }
        return true;
    }

    //深色块占比偏离50%的程度，每5%计一次
    static int d(b matrix) {
        byte[][] array = matrix.c();
        int width = matrix.b();
        int height = matrix.a();
        int ones = 0;
        for (int y = 0; y < height; y++) {
            byte[] arrayY = array[y];
            for (int x = 0; x < width; x++) {
                if (arrayY[x] == 1) {
                    ones++;
                }
            }
        }
        int total = matrix.a() * matrix.b();
        // Measures the distance of the share of ones from half in whole 5% steps using integers,
        // truncating; e.g. 441 modules with 260 ones give |520-441|=79, 790/441=1, so the penalty
        // is 10. A grid with zero modules divides by zero and throws ArithmeticException.
        int fivePercentVariances = Math.abs(ones * 2 - total) * 10 / total;
        return fivePercentVariances * d;
    }

    /**
     * Returns true when mask pattern maskPattern flips the module at (x, y), i.e. when its formula
     * gives 0; e.g. pattern 2 flips x=6 because 6%3 is 0, and patterns outside 0-7 throw
     * IllegalArgumentException.
     */
    static boolean a(int maskPattern, int x, int y) {
        int temp;
        switch (maskPattern) {
            case 0:
                temp = (y + x) & 0x01;
                break;
            case 1:
                temp = y & 0x01;
                break;
            case 2:
                temp = x % 3;
                break;
            case 3:
                temp = (y + x) % 3;
                break;
            case 4:
                temp = (y / 2 + x / 3) & 0x01;
                break;
            case 5:
                temp = y * x;
                // Without a final &1, temp is 0 only when y*x is a multiple of 6; e.g. 2*3=6 gives
                // 0+0 and flips, while 1*3=3 gives 1+0 and does not.
                temp = (temp & 0x01) + (temp % 3);
                break;
            case 6:
                temp = y * x;
                temp = ((temp & 0x01) + (temp % 3)) & 0x01;
                break;
            case 7:
                temp = y + x;
                temp = ((temp & 0x01) + ((y * x) % 3)) & 0x01;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return temp == 0;
    }

    /**
     * @param matrixBoo 矩阵
     * @param bool true 横的
     */
    private static int a(b matrixBoo, boolean bool) {
        // With bool true it walks each row across the width, reading array[i][j]; with false the
        // roles swap and it walks columns, reading array[j][i].
        int iterations = bool ? matrixBoo.a() : matrixBoo.b();
        int width = bool ? matrixBoo.b() : matrixBoo.a();
        byte[][] array = matrixBoo.c();
        int penalty = 0;
        for (int i = 0; i < iterations; i++) {//双重循环
            int runLength = 0;
            //方块只用0或1标识
            byte prevValue = -1;
            for (int j = 0; j < width; j++) {
                byte value = bool ? array[i][j] : array[j][i];
                if (value == prevValue) {
                    runLength++;
                } else {
                    // A run is scored when it ends: five equal cells cost 3 and each extra cell
                    // adds 1, e.g. a run of 7 costs 3+2=5.
                    if (runLength >= 5) {
                        penalty += a + (runLength - 5);
                    }
                    runLength = 1;
                    prevValue = value;
                }
            }
            // The last run of a line has no following change to end it, so it is scored after the
            // inner loop.
            if (runLength >= 5) {
                penalty += a + (runLength - 5);
            }
        }
        return penalty;
    }
}
