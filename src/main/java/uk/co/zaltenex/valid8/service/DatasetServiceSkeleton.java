/*
 * Builds a Dataset from the stored dataflow for a flow and version. Subclasses supply the empty
 * Dataset instance through getDataset() and the options through loadDataflowOptions. Copies the
 * flow's fields onto the dataset, then loads each group through DfgLoader. Each group's level
 * comes from its parent, which must already have been added. The DAO, DfgLoader, string parser and
 * message manager are all set by setters before use.
 */
package uk.co.zaltenex.valid8.service;

import java.util.List;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.dao.DataflowDao;
import uk.co.zaltenex.valid8.domain.Dataflow;
import uk.co.zaltenex.valid8.domain.DataflowGroup;
import uk.co.zaltenex.valid8.domain.DataflowOptions;
import uk.co.zaltenex.valid8.model.Dataset;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.util.V8StringParser;

public abstract class DatasetServiceSkeleton implements DatasetService, MessageManagerAware {

	private MessageManager mMessageManager;
	private DataflowDao mDataflowDao;
	private DfgLoader mDfgLoader;
	
	private V8StringParser mStringParser;

	public void setStringParser(final V8StringParser aStringParser) {
	    mStringParser = aStringParser;
	}

    @Override
	public Dataset getDataset(final String aFlowCounter, final String aVersion) {
		Dataflow dataflow = mDataflowDao.getDataflow(aFlowCounter, aVersion);
		// An unknown flow and version yields null, not an exception.
		if (dataflow == null) {
			return null;
		}
		// The base getDataset() returns null, so a subclass must override it, or the next line
		// throws.
		Dataset dataset = getDataset();
		dataset.setFlowCounter(aFlowCounter);
		dataset.setFlowVersion(aVersion);
		Boolean deleted = dataflow.getDeleted();
		// A null deleted flag is stored as FALSE, so the dataset never carries a null flag.
		if (deleted == null) {
			dataset.setDeleted(Boolean.FALSE);
		} else {
			dataset.setDeleted(deleted);
		}
		dataset.setName(dataflow.getName());
		dataset.setOwner(dataflow.getOwner());
        dataset.setDescription(dataflow.getDescription());
        dataset.setNotes(mStringParser.parseMultipleLines(dataflow.getNotes()));
        dataset.setStatus(dataflow.getStatus());
		for (DataflowGroup group : dataflow.getGroups()) {
			Dfg dfg = mDfgLoader.loadDataflowGroup(group);
			dfg.setFlowLineNumber(group.getLineNo().intValue());
			int parent = group.getGroupParentLineNo();
			dfg.setParentLineNumber(parent);
			// -1 marks a top-level group, which is always level 1.
			if (parent == -1) {
				dfg.setLevel(1);
			} else {
				dfg.setLevel(getParentLevel(dataset.getDfgs(), parent) + 1);
			}
			dataset.getDfgs().add(dfg);
		}
		dataset.setDataflowOptions(loadDataflowOptions(aFlowCounter, aVersion));
		return dataset;
	}

	/**
	 * Supplies the options attached at the end of getDataset; a subclass decides where they come
	 * from.
	 */
	public abstract DataflowOptions loadDataflowOptions(String aFlowCounter, String aVersion);

	/**
	 * Finds the parent's level with a linear scan of the groups added so far. The first group with
	 * a matching line number wins. When none matches, it throws Valid8Exception with the
	 * "v8.dss.cantFindParent" message.
	 */
	private int getParentLevel(final List<Dfg> aDataflowGroups, final int aParentField) {
		for (Dfg dfg : aDataflowGroups) {
			if (dfg.getFlowLineNumber() == aParentField) {
				return dfg.getLevel();
			}
		}
		String msg = mMessageManager.getMessage("v8.dss.cantFindParent", Integer.toString(aParentField));
		throw new Valid8Exception(msg);
	}

	/**
	 * Base version returns null; subclasses override it to return a new Dataset to fill.
	 */
	public Dataset getDataset() {
		return null;
	}

    public void setDataflowDao(final DataflowDao aDataflowDao) {
        mDataflowDao = aDataflowDao;
    }

    public void setDfgLoader(final DfgLoader aDfgLoader) {
        mDfgLoader = aDfgLoader;
    }

    @Override
    public void setMessageManager(final MessageManager aMessageManager) {
        mMessageManager = aMessageManager;
    }

}
