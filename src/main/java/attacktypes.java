/**
 * Names four attack kinds, with nothing meaning no attack.
 */
public enum attacktypes
{
	Shoot,
	Knife,
	Heal,
	nothing
}
