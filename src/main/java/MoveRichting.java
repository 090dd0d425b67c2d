/**
 * The four directions a move can take.
 */
public enum MoveRichting {
	UP, Right, Left, Down;
}
