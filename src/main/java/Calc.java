import java.util.ArrayList;

public class Calc {
    /**
     * Sums the accDecrease of every cell strictly between begin and eind, then adds the
     * straight-line distance times the current soldier's getAccDrop, truncated to int. Example:
     * from {0,0} to {3,4} the distance is 5, so with getAccDrop 2 the result is the cells' sum
     * plus 10.
     */
    public static int accDrop(int[] begin, int[] eind, int accDrop){
        /**
         * geef het aantal accDrop waard krijgt doordeelt hij langs het lijntje waar hij moet
         */
        int drop = 0; //start bij 0
        ArrayList<int[]> lijst = lineCheck(begin, eind);
        // Starting at 1 and stopping before the last entry leaves out the shooter's and the
        // target's own cells.
        for (int i = 1; i < lijst.size() - 1; i++) {
            drop += Game.game.currentLevel.getAccDecrease(lijst.get(i)[0], lijst.get(i)[1]);
        }

        int dx = ((begin[0] - eind[0]) * (begin[0] - eind[0]));
        int dy = ((begin[1] - eind[1]) * (begin[1] - eind[1]));
        drop = (int) (drop + Math.sqrt(dx + dy) * Game.game.currentSoldaat.getAccDrop());
        return drop;
    }

    /**
     * Bresenham line walk over [row, column] points. The result holds both ends and always has at
     * least one entry, even when begin equals eind.
     */
    public static ArrayList<int[]> lineCheck(int[] begin, int[] eind) {
        /**
         * checkt van startpunt naar eindpunt en geeft de list van hokjes die je moet overlopen (start en einde incluis)
         */
        ArrayList<int[]> line = new ArrayList<>();
        // The points are stored as [row, column], so x is taken from index 1 and y from index 0.
        int x0 = begin[1];
        int y0 = begin[0];
        int x1 = eind[1];
        int y1 = eind[0];

        int dx = Math.abs(x1 - x0);
        int dy = Math.abs(y1 - y0);

        int sx = x0 < x1 ? 1 : -1;
        int sy = y0 < y1 ? 1 : -1;

        int err = dx - dy;
        int e2;//error value e_xy
        while (true) {
            line.add(new int[]{y0, x0});
            if ((x0 == x1 && y0 == y1)) {
                break;
            }
            // Doubling the error lets both axes be tested in whole numbers. When both tests pass,
            // the step is diagonal.
            e2 = 2 * err;
            if (e2 > -dy) {
                err = err - dy;
                x0 = x0 + sx;
            }
            if (e2 < dx) {
                err = err + dx;
                y0 = y0 + sy;
            }
        }
        return line;
    }
    
    /**
     * Euclidean distance between two [row, column] points, for example {0,0} to {3,4} gives 5.0.
     */
    public static double afstand(int[] begin, int[] eind) {
        double afstandX = eind[1] - begin[1];
		double afstandY = eind[0] - begin[0];
		return Math.sqrt(Math.pow(afstandX, 2) + Math.pow(afstandY, 2));
    }
}
