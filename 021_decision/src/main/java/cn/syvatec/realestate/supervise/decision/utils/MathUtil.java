/*
 * Fits a least-squares polynomial by summing the normal equations over the sample points, then
 * solving them by Gauss-Jordan elimination with partial pivoting; the coefficients are returned
 * constant term first.
 */
package cn.syvatec.realestate.supervise.decision.utils;

/**
 * 数学工具：多项式曲线拟合
 */
public class MathUtil {

    /**
     * 最小二乘法多项式拟合 y = a0 + a1*x + ... + an*x^n
     *
     * @param x     自变量
     * @param y     因变量
     * @param order 多项式阶数
     * @return 系数 a0..an（常数项在前）；无法确定的系数为 0
     */
    public static double[] dxsFitting(double[] x, double[] y, int order) {
        int n = order + 1;
        // 正规方程 (X^T X) a = X^T y，增广矩阵 n x (n+1)
        double[][] m = new double[n][n + 1];
        // x and y are read in pairs up to x.length; with no points every sum stays 0 and every
        // coefficient comes back 0.
        for (int k = 0; k < x.length; k++) {
            // Powers x^0 to x^(2n-1) of this point: m[i][j] gains x^(i+j) and the last column
            // gains x^i*y.
            double[] powers = new double[2 * n];
            powers[0] = 1;
            for (int p = 1; p < 2 * n; p++) {
                powers[p] = powers[p - 1] * x[k];
            }
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < n; j++) {
                    m[i][j] += powers[i + j];
                }
                m[i][n] += powers[i] * y[k];
            }
        }
        // 列主元高斯消元
        double[] a = new double[n];
        for (int col = 0; col < n; col++) {
            int pivot = col;
            for (int row = col + 1; row < n; row++) {
                if (Math.abs(m[row][col]) > Math.abs(m[pivot][col])) {
                    pivot = row;
                }
            }
            double[] tmp = m[col];
            m[col] = m[pivot];
            m[pivot] = tmp;
            // A near-zero pivot leaves its column uneliminated, and the final loop sets that
            // coefficient to 0.
            if (Math.abs(m[col][col]) < 1e-12) {
                continue;
            }
            // Rows above the pivot are cleared as well as rows below it, leaving a diagonal
            // system. For example, x={0,1,2}, y={1,3,5} and order 1 give [[3,3,9],[3,5,13]], which
            // ends as [[3,0,3],[0,2,4]], so a={1,2}.
            for (int row = 0; row < n; row++) {
                if (row != col) {
                    double f = m[row][col] / m[col][col];
                    for (int c = col; c <= n; c++) {
                        m[row][c] -= f * m[col][c];
                    }
                }
            }
        }
        for (int i = 0; i < n; i++) {
            a[i] = Math.abs(m[i][i]) < 1e-12 ? 0 : m[i][n] / m[i][i];
        }
        return a;
    }
}
