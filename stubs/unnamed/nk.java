package unnamed;

/** Stand-in for the host's marker interface of mob entities. */
public interface nk
{
}
