/*
 * Declares the two cross-reference rule beans and a factory that hands them out. The factory is an
 * anonymous CrossReferenceFactory whose getters call this class's bean methods. Because the class
 * is a @Configuration, those calls go through the container and return the single AtLeastOne and
 * IfXIsValueThenYMustBe beans instead of new objects.
 */
package uk.co.zaltenex.valid8.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

import uk.co.zaltenex.valid8.model.xref.AtLeastOne;
import uk.co.zaltenex.valid8.model.xref.CrossReferenceFactory;
import uk.co.zaltenex.valid8.model.xref.GroupRule;
import uk.co.zaltenex.valid8.model.xref.IfXIsValueThenYMustBe;

@Configuration
@Component
public class XrefRuleCnfg {

	/**
	 * @return Singleton.
	 */
	@Bean(name = V8BeanNames.V8_CROSS_REFERENCE_FACTORY)
	public CrossReferenceFactory crossReferenceFactory() {

		return new CrossReferenceFactory() {
			
			@Override
			public GroupRule getAtLeastOne() {
				// The rule bean is fetched only when a getter is called, not when the factory is
				// built.
				return XrefRuleCnfg.this.atLeastOne();
			}

			@Override
			public GroupRule getIfXIsValueThenYMustBe() {
				return XrefRuleCnfg.this.ifXIsValueThenYMustBe();
			}
			
		};
	}
	
	/**
	 * @return Singleton.
	 */
	@Bean(name = V8BeanNames.V8_AT_LEAST_ONE)
	public AtLeastOne atLeastOne() {
		
		return new AtLeastOne();
	}

	/**
	 * @return Singleton.
	 */
	@Bean(name = V8BeanNames.V8_IF_X_IS_VALUE_THEN_Y_MUST_BE)
	public IfXIsValueThenYMustBe ifXIsValueThenYMustBe() {
		
		return new IfXIsValueThenYMustBe();
	}
}
