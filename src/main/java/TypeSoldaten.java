/**
 * Lists the six soldier kinds a value of this type can take.
 */
public enum TypeSoldaten
{
	Heavy,
	Spy,
	Sniper,
	Medic,
	Tank,
	Terrorist
}
