package uk.co.zaltenex.valid8.dao;

import uk.co.zaltenex.valid8.BeanNamer;

/**
 * Bean namer for DAO resources in the spring context.
 *
 * Strips any package prefix and the HibernateImpl suffix from the class
 * name and lower-cases the first letter.
 */
public class DaoBeanNamer implements BeanNamer
{
  /**
   * Format DAO bean name
   */
  private final static String DTC_NAME_FORMAT = "v8.dtc.%s";

  /**
   * DAO implementations will often use an HibernateImpl suffix.
   */
  private static final String DAO_SUFFIX = "HibernateImpl";

  /**
   * The format applied to the derived bean name.
   */
  private String mFormat = DTC_NAME_FORMAT;

  /**
   * {@inheritDoc}
   * @see BeanNamer#nameBean(java.lang.Class)
   */
  public String nameBean(Class<?> aClass)
  {
    // getSimpleName never contains a package, so only the suffix and first-letter steps apply to a
    // class.
    String name = aClass.getSimpleName();

    return nameBean(name);
  }

  /**
   * {@inheritDoc}
   * @see BeanNamer#nameBean(java.lang.String)
   */
  public String nameBean(String aName)
  {
    String name = aName;

    // look for REAL names on bean, fully qualified with package
    int index = name.lastIndexOf('.');

    if (index != -1)
    {
      // A fully qualified string keeps only its last segment. For example,
      // uk.co.x.DataItemDaoHibernateImpl becomes DataItemDaoHibernateImpl.
      name = name.substring(index + 1);
    }

    if (name.endsWith(DAO_SUFFIX))
    {
      name = name.substring(0, name.length() - DAO_SUFFIX.length());
    }

    // A name that is empty after stripping, such as HibernateImpl alone, makes letters[0] throw
    // ArrayIndexOutOfBoundsException. A null name fails earlier, at lastIndexOf.
    char[] letters = name.toCharArray();
    letters[0] = Character.toLowerCase(letters[0]);

    // With the default format, DataItemDaoHibernateImpl gives v8.dtc.dataItemDao.
    return String.format(mFormat, new String(letters));
  }

  /**
   * {@inheritDoc}
   * @see BeanNamer#nameProperty(java.lang.Class)
   */
  public String nameProperty(Class<?> aClass)
  {
    String name = aClass.getSimpleName();

    return nameProperty(name);
  }

  /**
   * {@inheritDoc}
   * @see BeanNamer#nameProperty(java.lang.String)
   */
  public String nameProperty(String aName)
  {
    String name = aName;

    // look for REAL names on bean, fully qualified with package
    int index = name.lastIndexOf('.');

    if (index != -1)
    {
      name = name.substring(index + 1);
    }

    if (name.endsWith(DAO_SUFFIX))
    {
      name = name.substring(0, name.length() - DAO_SUFFIX.length());
    }

    char[] letters = name.toCharArray();
    letters[0] = Character.toLowerCase(letters[0]);

    // This is the same derivation as nameBean but without the format. For example,
    // DataItemDaoHibernateImpl gives dataItemDao.
    return new String(letters);
  }

  /**
   * Provide the optional format parameter for the bean name. Format must
   * provide exactly one %s argument and will use the naming supplied by
   * the bean namer.
   *
   * @param aFormat
   *          configurable format that qualifies the canonical name of the bean.
   */
  public void setFormat(final String aFormat)
  {
    // The format needs exactly one %s. A null format makes the next nameBean call throw
    // NullPointerException.
    mFormat = aFormat;
  }

}
